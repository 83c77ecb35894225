/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.dal.jpa.criterial.condition;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

/** What QueryBuilders collected: the entity, its conditions as Criteria predicates, the orders and the page. */
public class QueryCondition {

    private final Class<?> entityClass;

    private final List<BiFunction<CriteriaBuilder, Root<?>, Predicate>> predicates = new ArrayList<>();

    private final List<Order> orders = new ArrayList<>();

    private Page page;

    public QueryCondition(Class<?> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public List<BiFunction<CriteriaBuilder, Root<?>, Predicate>> getPredicates() {
        return predicates;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
