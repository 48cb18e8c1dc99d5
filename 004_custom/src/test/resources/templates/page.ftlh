${base}
