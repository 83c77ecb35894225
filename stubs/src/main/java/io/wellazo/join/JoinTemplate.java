/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.join;

import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.Join;
import io.wellazo.join.annotation.JoinProvider;
import io.wellazo.join.annotation.JoinQuery;

import java.lang.reflect.Method;
import java.util.Collection;

import org.springframework.aop.support.AopUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Fills each @JoinQuery field of a @Join object with what the @FindOne method of the bean whose interface is
 * @JoinProvider(model = field type) finds for the field's key. Providers are looked up when called.
 */
public class JoinTemplate {

    private final ApplicationContext applicationContext;

    public JoinTemplate(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void joinQuery(Object object) {
        if (object instanceof Collection) {
            ((Collection<?>) object).forEach(this::joinQuery);
            return;
        }
        if (object == null || !object.getClass().isAnnotationPresent(Join.class)) {
            return;
        }
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(object);
        ReflectionUtils.doWithFields(object.getClass(), field -> {
            JoinQuery joinQuery = field.getAnnotation(JoinQuery.class);
            Object value = wrapper.getPropertyValue(field.getName());
            if (joinQuery == null || value == null) {
                return;
            }
            Object key = PropertyAccessorFactory.forBeanPropertyAccess(value).getPropertyValue(joinQuery.key());
            Object found = key == null ? null : findOne(field.getType(), key);
            if (found != null) {
                wrapper.setPropertyValue(field.getName(), found);
            }
        });
    }

    private Object findOne(Class<?> model, Object key) {
        for (Object provider : applicationContext.getBeansWithAnnotation(JoinProvider.class).values()) {
            for (Class<?> type : ClassUtils.getAllInterfacesForClass(AopUtils.getTargetClass(provider))) {
                JoinProvider joinProvider = AnnotationUtils.findAnnotation(type, JoinProvider.class);
                if (joinProvider == null || joinProvider.model() != model) {
                    continue;
                }
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(FindOne.class)) {
                        return ReflectionUtils.invokeMethod(method, provider, key);
                    }
                }
            }
        }
        return null;
    }
}
