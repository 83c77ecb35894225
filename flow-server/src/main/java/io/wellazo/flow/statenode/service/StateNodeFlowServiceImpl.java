/*
 * Converts state-node/flow link models to DAO entities and back, and leaves all storage to
 * StateNodeFlowDao. Each write maps the incoming model with BeanMapper and then calls the DAO. The
 * single and id-list reads map the stored entity back to the model. The query read also passes the
 * mapped list to joinTemplate.joinQuery before returning it.
 */
package io.wellazo.flow.statenode.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.flow.statenode.dao.StateNodeFlowDao;
import io.wellazo.flow.statenode.entity.StateNodeFlowEntity;
import io.wellazo.flow.statenode.model.StateNodeFlow;
import io.wellazo.flow.statenode.model.StateNodeFlowQuery;
import io.wellazo.join.JoinTemplate;
import io.wellazo.rpc.annotation.Exporter;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 状态节点与流程的关联
 */
@Service
@Exporter
public class StateNodeFlowServiceImpl implements StateNodeFlowService {

    /**
     * DAO that performs every insert, update, delete and lookup on the link records.
     */
    @Autowired
    StateNodeFlowDao stateNodeFlowDao;

    @Autowired
    JoinTemplate joinTemplate;

    @Override
    public String createStateNodeFlow(StateNodeFlow stateNodeFlow) {
        StateNodeFlowEntity stateNodeFlowEntity = BeanMapper.map(stateNodeFlow, StateNodeFlowEntity.class);

        // Returns the id that the DAO reports for the new link record.
        return stateNodeFlowDao.createStateNodeFlow(stateNodeFlowEntity);
    }

    public void updateStateNodeFlow(StateNodeFlow stateNodeFlow) {
        StateNodeFlowEntity stateNodeFlowEntity = BeanMapper.map(stateNodeFlow, StateNodeFlowEntity.class);
        stateNodeFlowDao.updateStateNodeFlow(stateNodeFlowEntity);
    }

    @Override
    public void deleteStateNodeFlow(String stateNodeFlowId) {
        stateNodeFlowDao.deleteStateNodeFlow(stateNodeFlowId);
    }

    @Override
    public StateNodeFlow findOne(String stateNodeFlowId) {
        StateNodeFlowEntity stateNodeFlowEntity = stateNodeFlowDao.findStateNodeFlow(stateNodeFlowId);
        return BeanMapper.map(stateNodeFlowEntity, StateNodeFlow.class);
    }

    /**
     * Id-list lookup with no join step, unlike findStateNodeFlowList below.
     */
    public List<StateNodeFlow> findList(List<String> idList) {
        List<StateNodeFlowEntity> stateNodeFlowEntities = stateNodeFlowDao.findStateNodeFlowList(idList);
        return BeanMapper.mapList(stateNodeFlowEntities,StateNodeFlow.class);
    }

    @Override
    public List<StateNodeFlow> findStateNodeFlowList(StateNodeFlowQuery stateNodeFlowQuery) {
        List<StateNodeFlowEntity> stateNodeFlowEntityList = stateNodeFlowDao.findStateNodeFlowList(stateNodeFlowQuery);
        List<StateNodeFlow> stateNodeFlows = BeanMapper.mapList(stateNodeFlowEntityList, StateNodeFlow.class);
        // The join runs on the mapped models, not the entities; findFlowNodeList in
        // StateNodeServiceImpl reads getNode() from these results.
        joinTemplate.joinQuery(stateNodeFlows);
        return stateNodeFlows;
    }
}
