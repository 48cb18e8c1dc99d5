/*
 * Customizes knife4j's gateway service discovery: marked @Primary so it is chosen over other
 * ServiceDiscoverHandler beans, it lets the parent build the aggregated doc resources and then
 * blanks the context path on each resource.
 */
package cn.renvivan.starter.gateway.handler;

import com.github.xiaoymin.knife4j.spring.gateway.Knife4jGatewayProperties;
import com.github.xiaoymin.knife4j.spring.gateway.discover.ServiceDiscoverHandler;

import java.util.List;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

/**
 * 聚合文档网关处理程序
 */
@Primary
@Component
public class AggregatedDocGatewayHandler extends ServiceDiscoverHandler {

    /**
     * The properties go straight to the parent, which does all the discovery work.
     */
    public AggregatedDocGatewayHandler(Knife4jGatewayProperties knife4jGatewayProperties) {
        super(knife4jGatewayProperties);
    }

    @Override
    public void discover(List<String> service) {
        super.discover(service);
        // Runs after super.discover so the resources it just built are rewritten.
        getGatewayResources().forEach(resource -> {
            resource.setContextPath("");
        });
    }

}
