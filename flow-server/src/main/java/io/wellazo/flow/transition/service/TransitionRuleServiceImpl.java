/*
 * Maps between the TransitionRule model and TransitionRuleEntity with BeanMapper, delegates
 * storage to TransitionRuleDao and fills related data on read results through JoinTemplate.
 * Creation assigns a random UUID when the id is null. Update first looks for a stored rule and
 * creates one when none is found. Batch methods loop over the single-item methods in list order.
 * The find methods with @Override map entities to models and then call joinQuery before returning,
 * while findOne and findList return mapped models without joining.
 */
package io.wellazo.flow.transition.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.page.PaginationBuilder;
import io.wellazo.core.utils.UuidGenerator;
import io.wellazo.flow.transition.dao.TransitionRuleDao;
import io.wellazo.flow.transition.entity.TransitionRuleEntity;
import io.wellazo.flow.transition.model.TransitionRule;
import io.wellazo.flow.transition.model.TransitionRuleQuery;
import io.wellazo.join.JoinTemplate;
import io.wellazo.rpc.annotation.Exporter;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流向规则服务管理
 */
@Exporter
@Service
public class TransitionRuleServiceImpl implements TransitionRuleService {

    @Autowired
    TransitionRuleDao transitionRuleDao;

    @Autowired
    JoinTemplate joinTemplate;

    @Override
    public String createTransitionRule(@NotNull @Valid TransitionRule transitionRule) {
        // Only a null id triggers generation; the id is written onto the caller's object, so the
        // passed model keeps it after the call.
        if(transitionRule.getId() == null){
            String id = UuidGenerator.getRandomIdByUUID();
            transitionRule.setId(id);
        }
        // Mapping happens after the id is set, so the entity carries the generated id to the DAO.
        TransitionRuleEntity transitionRuleEntity = BeanMapper.map(transitionRule, TransitionRuleEntity.class);
        return transitionRuleDao.createTransitionRule(transitionRuleEntity);
    }

    @Override
    public void createBatchTransitionRule(List<TransitionRule> transitionRules) {
        // Each item goes through createTransitionRule, so ids are generated per item and the loop
        // stops at the first exception.
        for(TransitionRule transitionRule:transitionRules){
            createTransitionRule(transitionRule);
        }
    }

    public void updateBatchTransitionRule(List<TransitionRule> transitionRules){
        // Each item goes through updateTransitionRule, so items with no stored rule are created.
        for(TransitionRule transitionRule:transitionRules){
            updateTransitionRule(transitionRule);
        }
    }

    public void deleteBatchTransitionRule(List<String> ids){
        // Deletes one id per DAO call, in list order.
        for(String id:ids){
            deleteTransitionRule(id);
        }
    }

    @Override
    public void updateTransitionRule(@NotNull @Valid TransitionRule transitionRule) {
        String id = transitionRule.getId();
        // Existence is checked through findTransitionRule, which also runs joinQuery on the
        // result.
        TransitionRule storedTransitionRule = findTransitionRule(id);
        TransitionRuleEntity transitionRuleEntity = BeanMapper.map(transitionRule, TransitionRuleEntity.class);
        // With no stored rule the update becomes an insert through createTransitionRule, which
        // keeps the id because it is not null.
        if(storedTransitionRule == null){
            createTransitionRule(transitionRule);
        }else {
            transitionRuleDao.updateTransitionRule(transitionRuleEntity);
        }
    }

    public TransitionRule findOne(@NotNull String id) {
        // Unlike findTransitionRule, this lookup does not call joinQuery, so related fields stay
        // as mapped.
        TransitionRuleEntity transitionRuleEntity =transitionRuleDao.findTransitionRule(id);
        return BeanMapper.map(transitionRuleEntity,TransitionRule.class);
    }

    public List<TransitionRule> findList(List<String> idList) {
        List<TransitionRuleEntity> transitionRuleEntityList =transitionRuleDao.findTransitionRuleList(idList);
        return BeanMapper.mapList(transitionRuleEntityList,TransitionRule.class);
    }


    @Override
    public void deleteTransitionRule(@NotNull String id) {
        transitionRuleDao.deleteTransitionRule(id);
    }

    @Override
    public TransitionRule findTransitionRule(@NotNull String id) {
        TransitionRuleEntity transitionRuleEntity =transitionRuleDao.findTransitionRule(id);
        TransitionRule transitionRule = BeanMapper.map(transitionRuleEntity, TransitionRule.class);
        // joinQuery fills related fields on the mapped model before it is returned.
        joinTemplate.joinQuery(transitionRule);
        return transitionRule;
    }

    @Override
    public List<TransitionRule> findAllTransitionRule() {
        List<TransitionRuleEntity> transitionRuleEntityList =transitionRuleDao.findAllTransitionRule();
        List<TransitionRule> transitionRuleList = BeanMapper.mapList(transitionRuleEntityList,TransitionRule.class);
        // joinQuery receives the whole list in one call rather than item by item.
        joinTemplate.joinQuery(transitionRuleList);
        return transitionRuleList;
    }

    @Override
    public List<TransitionRule> findTransitionRuleList(TransitionRuleQuery transitionRuleQuery) {
        List<TransitionRuleEntity> transitionRuleEntityList =  transitionRuleDao.findTransitionRuleList(transitionRuleQuery);
        List<TransitionRule> transitionRuleList = BeanMapper.mapList(transitionRuleEntityList,TransitionRule.class);
        joinTemplate.joinQuery(transitionRuleList);
        return transitionRuleList;
    }

    @Override
    public Pagination<TransitionRule> findTransitionRulePage(TransitionRuleQuery transitionRuleQuery) {
        Pagination<TransitionRuleEntity> pagination = transitionRuleDao.findTransitionRulePage(transitionRuleQuery);
        // Only the page's data list is mapped and joined; PaginationBuilder then pairs it with the
        // paging data of the entity page.
        List<TransitionRule> transitionRuleList = BeanMapper.mapList(pagination.getDataList(),TransitionRule.class);
        joinTemplate.joinQuery(transitionRuleList);
        return PaginationBuilder.build(pagination,transitionRuleList);
    }

}
