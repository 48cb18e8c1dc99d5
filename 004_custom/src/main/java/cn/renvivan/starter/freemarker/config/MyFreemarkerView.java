package cn.renvivan.starter.freemarker.config;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Map;

import org.springframework.web.servlet.view.freemarker.FreeMarkerView;

/**
 * 自定义View，模板中可用${base}取得项目的context path
 */
public class MyFreemarkerView extends FreeMarkerView {

    @Override
    protected void exposeHelpers(Map<String, Object> model, HttpServletRequest request) throws Exception {
        model.put("base", request.getContextPath());
        super.exposeHelpers(model, request);
    }
}
