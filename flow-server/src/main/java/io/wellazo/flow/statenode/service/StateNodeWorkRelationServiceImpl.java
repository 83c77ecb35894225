/*
 * Create, update, delete and read operations for state-node/work relations, each a thin
 * pass-through to StateNodeWorkRelationDao with BeanMapper converting between model and entity.
 * Unlike the state-node services, none of its methods passes results through a join step, so
 * returned models carry only what the DAO entity maps to.
 */
package io.wellazo.flow.statenode.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.page.PaginationBuilder;
import io.wellazo.flow.statenode.dao.StateNodeWorkRelationDao;
import io.wellazo.flow.statenode.entity.StateNodeWorkRelationEntity;
import io.wellazo.flow.statenode.model.StateNodeWorkRelation;
import io.wellazo.flow.statenode.model.StateNodeWorkRelationQuery;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 状态节点与事项的关联关系
 */
@Service
public class StateNodeWorkRelationServiceImpl implements StateNodeWorkRelationService {

    /**
     * Performs every insert, update, delete and lookup on the relation records.
     */
    @Autowired
    StateNodeWorkRelationDao stateNodeWorkRelationDao;

    @Override
    public String createStateNodeWorkRelation(@NotNull @Valid StateNodeWorkRelation stateNodeWorkRelation) {
        StateNodeWorkRelationEntity stateNodeWorkRelationEntity = BeanMapper.map(stateNodeWorkRelation, StateNodeWorkRelationEntity.class);
        // Returns whatever id the DAO reports for the inserted relation.
        return  stateNodeWorkRelationDao.createStateNodeWorkRelation(stateNodeWorkRelationEntity);
    }

    @Override
    public void updateStateNodeWorkRelation(@NotNull @Valid StateNodeWorkRelation stateNodeWorkRelation) {
        StateNodeWorkRelationEntity stateNodeWorkRelationEntity = BeanMapper.map(stateNodeWorkRelation, StateNodeWorkRelationEntity.class);
        // No existence check here, unlike StateNodeServiceImpl.updateStateNode, which creates the
        // node when none is stored.
        stateNodeWorkRelationDao.updateStateNodeWorkRelation(stateNodeWorkRelationEntity);
    }

    @Override
    public void deleteStateNodeWorkRelation(@NotNull String id) {
        stateNodeWorkRelationDao.deleteStateNodeWorkRelation(id);
    }

    public StateNodeWorkRelation findOne(String id){
        StateNodeWorkRelationEntity stateNodeWorkRelationEntity = stateNodeWorkRelationDao.findStateNodeWorkRelation(id);
        return BeanMapper.map(stateNodeWorkRelationEntity, StateNodeWorkRelation.class);
    }

    public List<StateNodeWorkRelation> findList(List<String> idList) {
        List<StateNodeWorkRelationEntity> stateNodeWorkRelationEntityList =  stateNodeWorkRelationDao.findStateNodeWorkRelationList(idList);
        return BeanMapper.mapList(stateNodeWorkRelationEntityList, StateNodeWorkRelation.class);
    }

    @Override
    public StateNodeWorkRelation findStateNodeWorkRelation(@NotNull String id) {
        // Same result as findOne; the interface method adds only the @NotNull constraint on the
        // id.
        return findOne(id);
    }

    @Override
    public List<StateNodeWorkRelation> findAllStateNodeWorkRelation() {
        List<StateNodeWorkRelationEntity> stateNodeWorkRelationEntityList =  stateNodeWorkRelationDao.findAllStateNodeWorkRelation();
        return BeanMapper.mapList(stateNodeWorkRelationEntityList, StateNodeWorkRelation.class);
    }

    @Override
    public List<StateNodeWorkRelation> findStateNodeWorkRelationList(StateNodeWorkRelationQuery stateNodeWorkRelationQuery) {
        // StateNodeServiceImpl.findStateNodePage calls this with only a node id set and uses the
        // list size as that node's work count.
        List<StateNodeWorkRelationEntity> stateNodeWorkRelationEntityList =  stateNodeWorkRelationDao.findStateNodeWorkRelationList(stateNodeWorkRelationQuery);
        return BeanMapper.mapList(stateNodeWorkRelationEntityList, StateNodeWorkRelation.class);
    }

    @Override
    public Pagination<StateNodeWorkRelation> findStateNodeWorkRelationPage(StateNodeWorkRelationQuery stateNodeWorkRelationQuery) {
        Pagination<StateNodeWorkRelationEntity>  pagination = stateNodeWorkRelationDao.findStateNodeWorkRelationPage(stateNodeWorkRelationQuery);
        List<StateNodeWorkRelation> stateNodeWorkRelationList = BeanMapper.mapList(pagination.getDataList(), StateNodeWorkRelation.class);
        // The page's paging data is kept from the DAO result, and only the data list is replaced
        // with mapped models.
        return PaginationBuilder.build(pagination,stateNodeWorkRelationList);
    }
}
