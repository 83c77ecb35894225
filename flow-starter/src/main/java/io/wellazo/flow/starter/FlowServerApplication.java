/*
 * Starts the flow server as a Spring Boot application, with EnableFlowServer applied next to the
 * standard auto-configuration.
 */
package io.wellazo.flow.starter;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 流程服务启动类
 */
@SpringBootApplication
@EnableFlowServer
public class FlowServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(FlowServerApplication.class, args);
    }
}
