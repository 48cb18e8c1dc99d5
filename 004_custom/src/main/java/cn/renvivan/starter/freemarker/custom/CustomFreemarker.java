/*
 * Registers a startup runner that makes the Spring FreeMarker view resolver create
 * MyFreemarkerView instances.
 */
package cn.renvivan.starter.freemarker.custom;

import cn.renvivan.starter.freemarker.config.MyFreemarkerView;

import org.springframework.boot.CommandLineRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.web.servlet.view.freemarker.FreeMarkerViewResolver;

/**
 *
 * 自定义freemarker，对spring提供的freemarker设置自定义的View
 *
 **/

public class CustomFreemarker {

    @Bean
    public CommandLineRunner customFreemarker(FreeMarkerViewResolver freeMarkerViewResolver){
        // Runs once after the context starts, when the injected resolver already exists; the
        // command-line args are ignored.
        return args ->{
            freeMarkerViewResolver.setViewClass(MyFreemarkerView.class);
        };
    }
}
