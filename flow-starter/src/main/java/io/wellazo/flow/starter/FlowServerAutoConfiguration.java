/*
 * When imported, for example through EnableFlowServer, this registers Spring components and entity
 * classes found anywhere under io.wellazo.flow.
 */
package io.wellazo.flow.starter;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan(basePackages = {"io.wellazo.flow"})
@EntityScan("io.wellazo.flow")
public class FlowServerAutoConfiguration {
}
