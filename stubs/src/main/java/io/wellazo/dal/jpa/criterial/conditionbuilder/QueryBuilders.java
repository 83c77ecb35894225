/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.dal.jpa.criterial.conditionbuilder;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;

import java.util.List;
import java.util.function.BiFunction;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

/** Builds a QueryCondition; a null value or an empty array adds no condition. */
public class QueryBuilders {

    /**
     * Each call adds to one QueryCondition and returns the builder for chaining; eq, like, in and
     * notIn skip a null value or empty array, and like wraps the value in % signs.
     */
    private final QueryCondition queryCondition;

    private QueryBuilders(Class<?> entityClass) {
        this.queryCondition = new QueryCondition(entityClass);
    }

    public static QueryBuilders createQuery(Class<?> entityClass) {
        return new QueryBuilders(entityClass);
    }

    public QueryBuilders eq(String name, Object value) {
        return add(value != null, (cb, root) -> cb.equal(root.get(name), value));
    }

    /** contains */
    public QueryBuilders like(String name, String value) {
        return add(value != null, (cb, root) -> cb.like(root.get(name), "%" + value + "%"));
    }

    public QueryBuilders in(String name, Object[] values) {
        return add(values != null && values.length > 0, (cb, root) -> root.get(name).in(values));
    }

    public QueryBuilders notIn(String name, Object[] values) {
        return add(values != null && values.length > 0, (cb, root) -> cb.not(root.get(name).in(values)));
    }

    public QueryBuilders orders(List<Order> orders) {
        if (orders != null) {
            queryCondition.getOrders().addAll(orders);
        }
        return this;
    }

    public QueryBuilders pagination(Page page) {
        queryCondition.setPage(page);
        return this;
    }

    public QueryCondition get() {
        return queryCondition;
    }

    private QueryBuilders add(boolean present, BiFunction<CriteriaBuilder, Root<?>, Predicate> predicate) {
        if (present) {
            queryCondition.getPredicates().add(predicate);
        }
        return this;
    }
}
