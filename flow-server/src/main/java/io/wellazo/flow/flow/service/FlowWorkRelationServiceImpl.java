package io.wellazo.flow.flow.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.page.PaginationBuilder;
import io.wellazo.flow.flow.dao.FlowWorkRelationDao;
import io.wellazo.flow.flow.entity.FlowWorkRelationEntity;
import io.wellazo.flow.flow.model.FlowWorkRelation;
import io.wellazo.flow.flow.model.FlowWorkRelationQuery;
import io.wellazo.flow.statenode.service.StateNodeService;
import io.wellazo.flow.transition.service.TransitionService;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程关联服务实现类
 */
@Service
public class FlowWorkRelationServiceImpl implements FlowWorkRelationService {

    @Autowired
    FlowWorkRelationDao flowWorkRelationDao;

    @Autowired
    StateNodeService stateNodeService;

    @Autowired
    TransitionService transitionService;

    @Override
    public String createFlowWorkRelation(@NotNull @Valid FlowWorkRelation flow) {
        FlowWorkRelationEntity flowEntity = BeanMapper.map(flow, FlowWorkRelationEntity.class);
        return flowWorkRelationDao.createFlowWorkRelation(flowEntity);
    }

    @Override
    public void updateFlowWorkRelation(@NotNull @Valid FlowWorkRelation flow) {
        FlowWorkRelationEntity flowEntity = BeanMapper.map(flow, FlowWorkRelationEntity.class);
        flowWorkRelationDao.updateFlowWorkRelation(flowEntity);
    }

    @Override
    public void deleteFlowWorkRelation(@NotNull String id) {
        flowWorkRelationDao.deleteFlowWorkRelation(id);
    }

    public FlowWorkRelation findOne(String id) {
        FlowWorkRelationEntity flowEntity = flowWorkRelationDao.findFlowWorkRelation(id);
        return BeanMapper.map(flowEntity, FlowWorkRelation.class);
    }

    public List<FlowWorkRelation> findList(List<String> idList) {
        List<FlowWorkRelationEntity> flowEntityList = flowWorkRelationDao.findFlowWorkRelationList(idList);
        return BeanMapper.mapList(flowEntityList,FlowWorkRelation.class);
    }

    @Override
    public FlowWorkRelation findFlowWorkRelation(@NotNull String id) {
        return findOne(id);
    }

    @Override
    public List<FlowWorkRelation> findAllFlowWorkRelation() {
        List<FlowWorkRelationEntity> flowEntityList = flowWorkRelationDao.findAllFlowWorkRelation();
        return BeanMapper.mapList(flowEntityList,FlowWorkRelation.class);
    }

    @Override
    public List<FlowWorkRelation> findFlowWorkRelationList(FlowWorkRelationQuery flowQuery) {
        List<FlowWorkRelationEntity> flowEntityList =  flowWorkRelationDao.findFlowWorkRelationList(flowQuery);
        return BeanMapper.mapList(flowEntityList,FlowWorkRelation.class);
    }

    @Override
    public Pagination<FlowWorkRelation> findFlowWorkRelationPage(FlowWorkRelationQuery flowQuery) {
        Pagination<FlowWorkRelationEntity> pagination = flowWorkRelationDao.findFlowWorkRelationPage(flowQuery);
         List<FlowWorkRelation> flowList = BeanMapper.mapList(pagination.getDataList(),FlowWorkRelation.class);

        return PaginationBuilder.build(pagination,flowList);
    }
}
