/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.dal.jpa;

import io.wellazo.core.order.Order;
import io.wellazo.core.page.Page;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.utils.UuidGenerator;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.EntityType;

import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.transaction.annotation.Transactional;

/** Saves and reads entities through JPA; queries are built with the Criteria API. */
@Transactional
public class JpaTemplate {

    /**
     * Public methods run in a transaction through this EntityManager, reads read-only. save gives
     * an entity with a null identifier a dashless UUID before persisting; update merges only when
     * a row with that id exists, so an unknown id is ignored. Queries take entity, predicates and
     * orders from a QueryCondition; findPage counts matches, then reads from offset (currentPage -
     * 1) * pageSize, so page 2 of size 10 starts at row 10, and totalPage rounds up, so 21 rows
     * give 3.
     */
    @PersistenceContext
    private EntityManager entityManager;

    /** Persists the entity, giving a null id a new one, and returns the id. */
    public <T> T save(Object entity, Class<T> idClass) {
        if (idOf(entity) == null) {
            PropertyAccessorFactory.forBeanPropertyAccess(entity).setPropertyValue(idName(entity.getClass()), UuidGenerator.getRandomIdByUUID());
        }
        entityManager.persist(entity);
        return idClass.cast(idOf(entity));
    }

    /** Writes over the stored row with the entity's id; nothing when there is none. */
    public void update(Object entity) {
        Object id = idOf(entity);
        if (id != null && entityManager.find(entity.getClass(), id) != null) {
            entityManager.merge(entity);
        }
    }

    public void delete(Class<?> entityClass, Object id) {
        Object entity = entityManager.find(entityClass, id);
        if (entity != null) {
            entityManager.remove(entity);
        }
    }

    @Transactional(readOnly = true)
    public <T> T findOne(Class<T> entityClass, Object id) {
        return entityManager.find(entityClass, id);
    }

    @Transactional(readOnly = true)
    public <T> List<T> findAll(Class<T> entityClass) {
        return findList(new QueryCondition(entityClass), entityClass);
    }

    @Transactional(readOnly = true)
    public <T> List<T> findList(Class<T> entityClass, List<?> idList) {
        if (idList == null || idList.isEmpty()) {
            return new ArrayList<>();
        }
        QueryCondition queryCondition = new QueryCondition(entityClass);
        queryCondition.getPredicates().add((cb, root) -> root.get(idName(entityClass)).in(idList));
        return findList(queryCondition, entityClass);
    }

    @Transactional(readOnly = true)
    public <T> List<T> findList(QueryCondition queryCondition, Class<T> entityClass) {
        return query(queryCondition, entityClass).getResultList();
    }

    @Transactional(readOnly = true)
    public <T> Pagination<T> findPage(QueryCondition queryCondition, Class<T> entityClass) {
        Page page = queryCondition.getPage() == null ? new Page() : queryCondition.getPage();
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<Long> count = cb.createQuery(Long.class);
        Root<?> root = count.from(queryCondition.getEntityClass());
        count.select(cb.count(root)).where(predicates(queryCondition, cb, root));
        long totalRecord = entityManager.createQuery(count).getSingleResult();

        Pagination<T> pagination = new Pagination<>();
        pagination.setCurrentPage(page.getCurrentPage());
        pagination.setPageSize(page.getPageSize());
        pagination.setTotalRecord(totalRecord);
        pagination.setTotalPage((int) ((totalRecord + page.getPageSize() - 1) / page.getPageSize()));
        pagination.setDataList(query(queryCondition, entityClass)
                .setFirstResult((page.getCurrentPage() - 1) * page.getPageSize())
                .setMaxResults(page.getPageSize())
                .getResultList());
        return pagination;
    }

    /** The first row that the condition finds, or null. */
    @Transactional(readOnly = true)
    public <T> T findObject(QueryCondition queryCondition, Class<T> resultClass) {
        List<?> resultList = query(queryCondition, queryCondition.getEntityClass()).setMaxResults(1).getResultList();
        return resultList.isEmpty() ? null : resultClass.cast(resultList.get(0));
    }

    private <T> TypedQuery<T> query(QueryCondition queryCondition, Class<T> resultClass) {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<T> query = cb.createQuery(resultClass);
        Root<?> root = query.from(queryCondition.getEntityClass());
        List<javax.persistence.criteria.Order> orders = new ArrayList<>();
        for (Order order : queryCondition.getOrders()) {
            orders.add("desc".equalsIgnoreCase(order.getOrderType()) ? cb.desc(root.get(order.getName())) : cb.asc(root.get(order.getName())));
        }
        query.where(predicates(queryCondition, cb, root)).orderBy(orders);
        return entityManager.createQuery(query);
    }

    private Predicate[] predicates(QueryCondition queryCondition, CriteriaBuilder cb, Root<?> root) {
        return queryCondition.getPredicates().stream().map(predicate -> predicate.apply(cb, root)).toArray(Predicate[]::new);
    }

    private Object idOf(Object entity) {
        return entityManager.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entity);
    }

    private String idName(Class<?> entityClass) {
        EntityType<?> entityType = entityManager.getMetamodel().entity(entityClass);
        return entityType.getId(entityType.getIdType().getJavaType()).getName();
    }
}
