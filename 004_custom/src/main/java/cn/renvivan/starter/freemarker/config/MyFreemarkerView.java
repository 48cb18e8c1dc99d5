package cn.renvivan.starter.freemarker.config;

import jakarta.servlet.http.HttpServletRequest;
import java.util.Map;
import org.springframework.web.servlet.view.freemarker.FreeMarkerView;

/**
 * Puts the context path into each template's model as base.
 */
public class MyFreemarkerView extends FreeMarkerView {

    @Override
    protected void exposeHelpers(Map<String, Object> model, HttpServletRequest request) throws Exception {
        model.put("base", request.getContextPath());
        super.exposeHelpers(model, request);
    }
}
