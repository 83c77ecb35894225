/*
 * Turns transition-rule persistence calls into JpaTemplate operations on TransitionRuleEntity and
 * keeps no state beyond the injected template. The two query methods build a QueryCondition from a
 * TransitionRuleQuery. Both filter by equality on the transitionId property and apply the query's
 * order params. The page variant also applies the query's page param.
 */
package io.wellazo.flow.transition.dao;

import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;
import io.wellazo.dal.jpa.criterial.conditionbuilder.QueryBuilders;
import io.wellazo.flow.transition.entity.TransitionRuleEntity;
import io.wellazo.flow.transition.model.TransitionRuleQuery;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 流向规则dao层处理
 */
@Repository
public class TransitionRuleDao {

    private static Logger logger = LoggerFactory.getLogger(TransitionRuleDao.class);

    @Autowired
    JpaTemplate jpaTemplate;

    public String createTransitionRule(TransitionRuleEntity transitionRuleEntity){
        // save is asked for the key as a String; that value is the id passed back up through the
        // service and controller.
        return jpaTemplate.save(transitionRuleEntity,String.class);
    }

    public void updateTransitionRule(TransitionRuleEntity transitionRuleEntity){
        jpaTemplate.update(transitionRuleEntity);
    }

    public void deleteTransitionRule(String id){
        jpaTemplate.delete(TransitionRuleEntity.class,id);
    }

    public TransitionRuleEntity findTransitionRule(String id){
        return jpaTemplate.findOne(TransitionRuleEntity.class,id);
    }

    public List<TransitionRuleEntity> findAllTransitionRule(){
        return jpaTemplate.findAll(TransitionRuleEntity.class);
    }

    public List<TransitionRuleEntity> findTransitionRuleList(List<String> idList)  {
        // Loads the entities whose primary keys appear in idList; the service's findList maps this
        // result without joining.
        return jpaTemplate.findList(TransitionRuleEntity.class,idList);
    }

    public List<TransitionRuleEntity> findTransitionRuleList(TransitionRuleQuery transitionRuleQuery ) {
        // Property names are given as strings, so renaming the entity's transitionId field means
        // changing them here too.
        QueryCondition queryCondition = QueryBuilders.createQuery(TransitionRuleEntity.class)
                        .eq("transitionId",transitionRuleQuery.getTransitionId())
                        .orders(transitionRuleQuery.getOrderParams())
                        .get();
        return jpaTemplate.findList(queryCondition,TransitionRuleEntity.class);
    }

    public Pagination<TransitionRuleEntity> findTransitionRulePage(TransitionRuleQuery transitionRuleQuery) {
        QueryCondition queryCondition = QueryBuilders.createQuery(TransitionRuleEntity.class)
                        .eq("transitionId",transitionRuleQuery.getTransitionId())
                        .pagination(transitionRuleQuery.getPageParam())
                        .orders(transitionRuleQuery.getOrderParams())
                        .get();
        // findPage returns one page of entities together with paging data, which the service
        // copies into its own Pagination.
        return jpaTemplate.findPage(queryCondition,TransitionRuleEntity.class);
    }
}
