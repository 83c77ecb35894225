/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.boot;

import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.join.JoinTemplate;

import org.springframework.boot.autoconfigure.orm.jpa.HibernatePropertiesCustomizer;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/** Registers JpaTemplate and JoinTemplate in any app that has the stubs on its classpath. */
@Configuration
public class WellazoAutoConfiguration {

    @Bean
    public JpaTemplate jpaTemplate() {
        return new JpaTemplate();
    }

    @Bean
    public JoinTemplate joinTemplate(ApplicationContext applicationContext) {
        return new JoinTemplate(applicationContext);
    }

    /** Criteria values, numbers too, go to the database as bound parameters, never as query text. */
    @Bean
    public HibernatePropertiesCustomizer bindCriteriaLiterals() {
        return properties -> properties.put("hibernate.criteria.literal_handling_mode", "bind");
    }
}
