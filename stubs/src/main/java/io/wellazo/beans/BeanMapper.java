/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.beans;

import io.wellazo.beans.annotation.Mapping;
import io.wellazo.beans.annotation.Mappings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.util.ReflectionUtils;

/**
 * Copies same-named properties. A field annotated with @Mappings(@Mapping(source = "flow.id", target = "flowId"))
 * is copied from source.flow.id to target.flowId, and the other way back into a new flow holding only that id.
 */
public class BeanMapper {

    public static <T> T map(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        T target = BeanUtils.instantiateClass(targetClass);
        BeanUtils.copyProperties(source, target);
        BeanWrapper sourceWrapper = PropertyAccessorFactory.forBeanPropertyAccess(source);
        BeanWrapper targetWrapper = PropertyAccessorFactory.forBeanPropertyAccess(target);
        targetWrapper.setAutoGrowNestedPaths(true);
        ReflectionUtils.doWithFields(source.getClass(), field -> {
            for (Mapping mapping : mappings(field)) {
                if (targetWrapper.isWritableProperty(mapping.target())) {
                    targetWrapper.setPropertyValue(mapping.target(), read(sourceWrapper, mapping.source()));
                }
            }
        });
        ReflectionUtils.doWithFields(targetClass, field -> {
            for (Mapping mapping : mappings(field)) {
                Object value = sourceWrapper.isReadableProperty(mapping.target()) ? sourceWrapper.getPropertyValue(mapping.target()) : null;
                if (value != null) {
                    targetWrapper.setPropertyValue(mapping.source(), value);
                }
            }
        });
        return target;
    }

    public static <T> List<T> mapList(List<?> sourceList, Class<T> targetClass) {
        if (sourceList == null) {
            return null;
        }
        List<T> targetList = new ArrayList<>();
        for (Object source : sourceList) {
            targetList.add(map(source, targetClass));
        }
        return targetList;
    }

    private static Mapping[] mappings(Field field) {
        Mappings mappings = field.getAnnotation(Mappings.class);
        return mappings == null ? new Mapping[0] : mappings.value();
    }

    /** Reads a nested path such as flow.id; null when any part of it is null. */
    private static Object read(BeanWrapper wrapper, String path) {
        int dot = path.indexOf('.');
        Object value = wrapper.getPropertyValue(dot < 0 ? path : path.substring(0, dot));
        if (dot < 0 || value == null) {
            return value;
        }
        return read(PropertyAccessorFactory.forBeanPropertyAccess(value), path.substring(dot + 1));
    }
}
