/*
 * Reads and writes TransitionEntity rows through JpaTemplate. Rows are selected by id, by a list
 * of ids, or by a QueryCondition that QueryBuilders builds from a TransitionQuery. The list and
 * page lookups apply the same three filters: a like match on name and equality on flowId and
 * fromNodeId. Both take their ordering from the query, and the page lookup also adds the query's
 * page parameter.
 */
package io.wellazo.flow.transition.dao;

import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;
import io.wellazo.dal.jpa.criterial.conditionbuilder.QueryBuilders;
import io.wellazo.flow.transition.entity.TransitionEntity;
import io.wellazo.flow.transition.model.TransitionQuery;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TransitionDao {

    private static Logger logger = LoggerFactory.getLogger(TransitionDao.class);

    @Autowired
    JpaTemplate jpaTemplate;

    /**
     * The returned id is whatever JpaTemplate.save hands back, read as a String.
     */
    public String  createTransition(TransitionEntity transitionEntity){
        return jpaTemplate.save(transitionEntity,String.class);
    }

    /**
     * This method is package-private. It runs a query filtered only by fromNodeId and reads a
     * single Integer from the result. When findObject yields null, for example because no row
     * matches the node, it returns 0 rather than null.
     */
    Integer findMax(String fromNodeId) {
        QueryCondition queryCondition = QueryBuilders.createQuery(TransitionEntity.class)
                .eq("fromNodeId", fromNodeId)
                .get();

        Integer max = jpaTemplate.findObject(queryCondition, Integer.class);

        if (max == null) {
            return 0;
        }
        return max;
    }

    public void  updateTransition(TransitionEntity transitionEntity){
        jpaTemplate.update(transitionEntity);
    }


    /**
     * Deletes the row whose primary key equals id.
     */
    public void deleteTransition(String id){

        jpaTemplate.delete(TransitionEntity.class,id);
    }


    /**
     * Loads one row by primary key.
     */
    public TransitionEntity findTransition(String id){
        return jpaTemplate.findOne(TransitionEntity.class,id);
    }


    public List<TransitionEntity> findAllTransition(){
        return jpaTemplate.findAll(TransitionEntity.class);
    }


    /**
     * This overload loads rows by a list of ids rather than by query fields.
     */
    public List<TransitionEntity> findTransitionList(List<String> idList){
        return jpaTemplate.findList(TransitionEntity.class,idList);
    }

    /**
     * Keep these conditions in step with findTransitionPage, so that a list and a page built from
     * the same query select the same rows.
     */
    public List<TransitionEntity> findTransitionList(TransitionQuery transitionQuery){
        QueryCondition queryCondition = QueryBuilders.createQuery(TransitionEntity.class)
                .like("name",transitionQuery.getName())
                .eq("flowId",transitionQuery.getFlowId())
                .eq("fromNodeId",transitionQuery.getFromNodeId())
                .orders(transitionQuery.getOrderParams())
                .get();

        return jpaTemplate.findList(queryCondition,TransitionEntity.class);
    }


    /**
     * Uses the same name, flowId and fromNodeId conditions as findTransitionList, plus the query's
     * page parameter, all collected into one QueryCondition by get().
     */
    public Pagination<TransitionEntity> findTransitionPage(TransitionQuery transitionQuery) {

        QueryCondition queryCondition = QueryBuilders.createQuery(TransitionEntity.class)
                .like("name",transitionQuery.getName())
                .eq("flowId",transitionQuery.getFlowId())
                .eq("fromNodeId",transitionQuery.getFromNodeId())
                .pagination(transitionQuery.getPageParam())
                .orders(transitionQuery.getOrderParams())
                .get();
        return jpaTemplate.findPage(queryCondition,TransitionEntity.class);
    }
}
