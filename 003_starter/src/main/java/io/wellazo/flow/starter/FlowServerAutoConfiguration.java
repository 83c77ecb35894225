package io.wellazo.flow.starter;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan(basePackages = {"io.wellazo.flow"})
public class FlowServerAutoConfiguration {
}
