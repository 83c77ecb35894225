/*
 * Create, update, delete and query service for flow work relations. Each write maps the model onto
 * a FlowWorkRelationEntity with BeanMapper and hands it to FlowWorkRelationDao. Each read maps the
 * DAO's entities back into FlowWorkRelation models. No state is held besides the injected beans.
 */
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
    public String createFlowWorkRelation(@NotNull @Valid FlowWorkRelation flowWorkRelation) {
        FlowWorkRelationEntity flowWorkRelationEntity = BeanMapper.map(flowWorkRelation, FlowWorkRelationEntity.class);
        // The DAO's string result is returned unchanged.
        return flowWorkRelationDao.createFlowWorkRelation(flowWorkRelationEntity);
    }

    @Override
    public void updateFlowWorkRelation(@NotNull @Valid FlowWorkRelation flowWorkRelation) {
        FlowWorkRelationEntity flowWorkRelationEntity = BeanMapper.map(flowWorkRelation, FlowWorkRelationEntity.class);
        flowWorkRelationDao.updateFlowWorkRelation(flowWorkRelationEntity);
    }

    @Override
    public void deleteFlowWorkRelation(@NotNull String id) {
        // Removes only this relation's row by id; nothing else is deleted from here.
        flowWorkRelationDao.deleteFlowWorkRelation(id);
    }

    /**
     * Single-id lookup that findFlowWorkRelation delegates to, mapping the entity straight back
     * into a model.
     */
    public FlowWorkRelation findOne(String id) {
        FlowWorkRelationEntity flowWorkRelationEntity = flowWorkRelationDao.findFlowWorkRelation(id);
        return BeanMapper.map(flowWorkRelationEntity, FlowWorkRelation.class);
    }

    /**
     * Fetches by an explicit id list, unlike findFlowWorkRelationList, which filters by a query
     * object.
     */
    public List<FlowWorkRelation> findList(List<String> idList) {
        List<FlowWorkRelationEntity> flowWorkRelationEntityList = flowWorkRelationDao.findFlowWorkRelationList(idList);
        return BeanMapper.mapList(flowWorkRelationEntityList,FlowWorkRelation.class);
    }

    @Override
    public FlowWorkRelation findFlowWorkRelation(@NotNull String id) {
        return findOne(id);
    }

    @Override
    public List<FlowWorkRelation> findAllFlowWorkRelation() {
        List<FlowWorkRelationEntity> flowWorkRelationEntityList = flowWorkRelationDao.findAllFlowWorkRelation();
        return BeanMapper.mapList(flowWorkRelationEntityList,FlowWorkRelation.class);
    }

    @Override
    public List<FlowWorkRelation> findFlowWorkRelationList(FlowWorkRelationQuery flowWorkRelationQuery) {
        List<FlowWorkRelationEntity> flowWorkRelationEntityList =  flowWorkRelationDao.findFlowWorkRelationList(flowWorkRelationQuery);
        return BeanMapper.mapList(flowWorkRelationEntityList,FlowWorkRelation.class);
    }

    @Override
    public Pagination<FlowWorkRelation> findFlowWorkRelationPage(FlowWorkRelationQuery flowWorkRelationQuery) {
        Pagination<FlowWorkRelationEntity> pagination = flowWorkRelationDao.findFlowWorkRelationPage(flowWorkRelationQuery);
         // Only the page's data list is mapped; the paging data comes from the entity page when
         // the result is rebuilt.
         List<FlowWorkRelation> flowWorkRelationList = BeanMapper.mapList(pagination.getDataList(),FlowWorkRelation.class);

        return PaginationBuilder.build(pagination,flowWorkRelationList);
    }
}
