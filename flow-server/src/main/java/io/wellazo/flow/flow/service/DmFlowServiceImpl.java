/*
 * Converts between DmFlow models and dm_flow rows for create, update, delete and lookup, and
 * copies flows into domains. findOne and findList return plainly mapped models, while findDmFlow,
 * findAllDmFlow, findDmFlowList and findDmFlowPage also run JoinTemplate.joinQuery on the result.
 * initDmFlow fetches the flows whose defaults is 1. For each one the domain has no link to yet, it
 * calls cloneFlowById, which copies the flow row, its node links and its transitions, then records
 * a DmFlow link back to the source flow.
 */
package io.wellazo.flow.flow.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.page.PaginationBuilder;
import io.wellazo.flow.flow.dao.DmFlowDao;
import io.wellazo.flow.flow.dao.FlowDao;
import io.wellazo.flow.flow.entity.DmFlowEntity;
import io.wellazo.flow.flow.entity.FlowEntity;
import io.wellazo.flow.flow.model.DmFlow;
import io.wellazo.flow.flow.model.DmFlowQuery;
import io.wellazo.flow.flow.model.Flow;
import io.wellazo.flow.flow.model.FlowQuery;
import io.wellazo.flow.statenode.model.StateNodeFlow;
import io.wellazo.flow.statenode.model.StateNodeFlowQuery;
import io.wellazo.flow.statenode.service.StateNodeFlowService;
import io.wellazo.flow.transition.model.Transition;
import io.wellazo.flow.transition.model.TransitionQuery;
import io.wellazo.flow.transition.service.TransitionService;
import io.wellazo.join.JoinTemplate;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 领域和流程的关系服务实现类；流程经FlowDao读取（FlowServiceImpl依赖本服务）
 */
@Service
public class DmFlowServiceImpl implements DmFlowService {

    @Autowired
    DmFlowDao dmFlowDao;

    @Autowired
    FlowDao flowDao;

    @Autowired
    StateNodeFlowService stateNodeFlowService;

    @Autowired
    TransitionService transitionService;

    @Autowired
    JoinTemplate joinTemplate;

    @Override
    public String createDmFlow(@NotNull @Valid DmFlow dmFlow) {
        DmFlowEntity dmFlowEntity = BeanMapper.map(dmFlow, DmFlowEntity.class);
        return dmFlowDao.createDmFlow(dmFlowEntity);
    }

    @Override
    public void updateDmFlow(@NotNull @Valid DmFlow dmFlow) {
        DmFlowEntity dmFlowEntity = BeanMapper.map(dmFlow, DmFlowEntity.class);
        dmFlowDao.updateDmFlow(dmFlowEntity);
    }

    @Override
    public void deleteDmFlow(@NotNull String id) {
        dmFlowDao.deleteDmFlow(id);
    }

    @Override
    public DmFlow findOne(String id) {
        DmFlowEntity dmFlowEntity = dmFlowDao.findDmFlow(id);
        return BeanMapper.map(dmFlowEntity, DmFlow.class);
    }

    @Override
    public List<DmFlow> findList(List<String> idList) {
        List<DmFlowEntity> dmFlowEntityList = dmFlowDao.findDmFlowList(idList);
        return BeanMapper.mapList(dmFlowEntityList, DmFlow.class);
    }

    /**
     * Builds on findOne, so the mapped model is loaded first; joinQuery then fills its joined
     * fields on that same object before it is returned.
     */
    @Override
    public DmFlow findDmFlow(@NotNull String id) {
        DmFlow dmFlow = findOne(id);
        joinTemplate.joinQuery(dmFlow);
        return dmFlow;
    }

    @Override
    public List<DmFlow> findAllDmFlow() {
        List<DmFlow> dmFlowList = BeanMapper.mapList(dmFlowDao.findAllDmFlow(), DmFlow.class);
        joinTemplate.joinQuery(dmFlowList);
        return dmFlowList;
    }

    @Override
    public List<DmFlow> findDmFlowList(DmFlowQuery dmFlowQuery) {
        List<DmFlow> dmFlowList = BeanMapper.mapList(dmFlowDao.findDmFlowList(dmFlowQuery), DmFlow.class);
        joinTemplate.joinQuery(dmFlowList);
        return dmFlowList;
    }

    /**
     * Only the data list is mapped and joined; PaginationBuilder then pairs the new list with the
     * original page's details.
     */
    @Override
    public Pagination<DmFlow> findDmFlowPage(DmFlowQuery dmFlowQuery) {
        Pagination<DmFlowEntity> pagination = dmFlowDao.findDmFlowPage(dmFlowQuery);
        List<DmFlow> dmFlowList = BeanMapper.mapList(pagination.getDataList(), DmFlow.class);
        joinTemplate.joinQuery(dmFlowList);
        return PaginationBuilder.build(pagination, dmFlowList);
    }

    /**
     * 为领域复制一份默认流程，已有复制时不再复制
     */
    @Override
    @Transactional
    public void initDmFlow(@NotNull String domainId) {
        // Reads only flows with defaults 1. Copies are written with defaults 0, so a later call
        // never treats a copy as a source. Example: with default flows F1 and F2, and domain d1
        // already linked with globalFlowId F1, only F2 is cloned.
        FlowQuery flowQuery = new FlowQuery();
        flowQuery.setDefaults(1);
        for (FlowEntity flowEntity : flowDao.findFlowList(flowQuery)) {
            DmFlowQuery dmFlowQuery = new DmFlowQuery();
            dmFlowQuery.setDomainId(domainId);
            dmFlowQuery.setGlobalFlowId(flowEntity.getId());
            if (existDmFlow(dmFlowQuery) == null) {
                cloneFlowById(flowEntity.getId(), domainId);
            }
        }
    }

    /**
     * 复制流程及其节点和流向，并关联到领域
     */
    @Override
    @Transactional
    public Flow cloneFlowById(String flowId, String domainId) {
        // The copy starts from the source flow row with its id cleared and defaults set to 0, so
        // it carries neither the source's id nor its default flag. The node links, transitions and
        // DmFlow below all point at the Flow model mapped from it after saving.
        FlowEntity flowEntity = BeanMapper.map(flowDao.findFlow(flowId), FlowEntity.class);
        flowEntity.setId(null);
        flowEntity.setDefaults(0);
        flowDao.createFlow(flowEntity);
        Flow flow = BeanMapper.map(flowEntity, Flow.class);

        StateNodeFlowQuery stateNodeFlowQuery = new StateNodeFlowQuery();
        stateNodeFlowQuery.setFlowId(flowId);
        // Only the links are re-created. Each keeps its node, status and type and gets the copy as
        // its flow, so both flows refer to the same StateNode records.
        for (StateNodeFlow stateNodeFlow : stateNodeFlowService.findStateNodeFlowList(stateNodeFlowQuery)) {
            stateNodeFlow.setId(null);
            stateNodeFlow.setFlow(flow);
            stateNodeFlowService.createStateNodeFlow(stateNodeFlow);
        }

        TransitionQuery transitionQuery = new TransitionQuery();
        transitionQuery.setFlowId(flowId);
        List<Transition> transitionList = transitionService.findTransitionList(transitionQuery);
        // Transitions are retargeted in memory first, then saved in one createBatchTransition call
        // rather than one by one.
        for (Transition transition : transitionList) {
            transition.setId(null);
            transition.setFlow(flow);
        }
        transitionService.createBatchTransition(transitionList);

        // Recorded last, after the copy and its parts exist. globalFlowId holds the source id that
        // the existence check in initDmFlow matches on.
        DmFlow dmFlow = new DmFlow();
        dmFlow.setDomainId(domainId);
        dmFlow.setFlow(flow);
        dmFlow.setGlobalFlowId(flowId);
        createDmFlow(dmFlow);
        return flow;
    }

    /**
     * Returns the first match, or null when the list is empty; any further matches are ignored.
     */
    @Override
    public DmFlow existDmFlow(DmFlowQuery dmFlowQuery) {
        List<DmFlow> dmFlowList = findDmFlowList(dmFlowQuery);
        return dmFlowList.isEmpty() ? null : dmFlowList.get(0);
    }
}
