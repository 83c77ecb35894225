/*
 * Flow service that maps Flow models to FlowEntity rows through BeanMapper and FlowDao, and builds
 * a flow's graph from two other services: state-node links looked up by flow id and transitions
 * looked up by flow id. Deleting removes the flow row, then each linked state-node record and each
 * transition one by one. Reads come in two shapes: findFlowDef attaches every linked node and
 * transition, while the start-node variants drop the link marked "START" and its outgoing
 * transitions and promote that transition's target to the start. Paged listing adds, per flow, a
 * count of DmFlow records whose global flow id matches.
 */
package io.wellazo.flow.flow.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.page.PaginationBuilder;
import io.wellazo.flow.flow.dao.FlowDao;
import io.wellazo.flow.flow.entity.FlowEntity;
import io.wellazo.flow.flow.model.DmFlow;
import io.wellazo.flow.flow.model.DmFlowQuery;
import io.wellazo.flow.flow.model.Flow;
import io.wellazo.flow.flow.model.FlowQuery;
import io.wellazo.flow.flow.model.FlowStartNode;
import io.wellazo.flow.statenode.model.StateNode;
import io.wellazo.flow.statenode.model.StateNodeFlow;
import io.wellazo.flow.statenode.model.StateNodeFlowQuery;
import io.wellazo.flow.statenode.service.StateNodeFlowService;
import io.wellazo.flow.statenode.service.StateNodeService;
import io.wellazo.flow.transition.model.Transition;
import io.wellazo.flow.transition.model.TransitionQuery;
import io.wellazo.flow.transition.service.TransitionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程服务实现类
 */
@Service
public class FlowServiceImpl implements FlowService {

    @Autowired
    FlowDao flowDao;

    @Autowired
    StateNodeFlowService stateNodeFlowService;

    @Autowired
    StateNodeService stateNodeService;

    @Autowired
    DmFlowService dmFlowService;

    @Autowired
    TransitionService transitionService;

    @Override
    public String createFlow(@NotNull @Valid Flow flow) {
        // BeanMapper copies the model onto a new entity, and the DAO's string result is returned
        // unchanged to the caller.
        FlowEntity flowEntity = BeanMapper.map(flow, FlowEntity.class);
        return flowDao.createFlow( flowEntity );
    }

    @Override
    public void updateFlow(@NotNull @Valid Flow flow) {
        FlowEntity flowEntity = BeanMapper.map(flow, FlowEntity.class);
        flowDao.updateFlow( flowEntity );
    }

    @Override
    public void setDefaultFlow(String flowId){
        flowDao.setDefaultFlow(flowId);
    }

    @Override
    public void deleteFlow(@NotNull String id) {
        // The flow row goes first; its associations are then found by flow id and deleted through
        // their own services, so each link and transition costs one delete call.
        flowDao.deleteFlow(id);

        //删除状态与流程状态关联表
        StateNodeFlowQuery stateNodeFlowQuery = new StateNodeFlowQuery();
        stateNodeFlowQuery.setFlowId(id);
        List<StateNodeFlow> stateNodeFlows = stateNodeFlowService.findStateNodeFlowList(stateNodeFlowQuery);
        // A null or empty result skips the loop.
        if (stateNodeFlows != null && stateNodeFlows.size() > 0){
            for (StateNodeFlow stateNodeFlow : stateNodeFlows) {
                stateNodeFlowService.deleteStateNodeFlow(stateNodeFlow.getId());
            }
        }


        //删除状态节点流转表
        TransitionQuery transitionQuery = new TransitionQuery();
        transitionQuery.setFlowId(id);
        List<Transition> transitionList = transitionService.findTransitionList(transitionQuery);
        // Only null is guarded here; an empty list simply runs no iterations.
        if (transitionList != null){
            for (Transition transition : transitionList) {
                transitionService.deleteTransition(transition.getId());
            }
        }

    }

    /**
     * Plain lookup with no graph attached; findFlow and the definition and start-node reads all
     * start from it.
     */
    public Flow findOne(String id) {
        FlowEntity flowEntity = flowDao.findFlow(id);
        return BeanMapper.map(flowEntity, Flow.class);
    }

    public List<Flow> findList(List<String> idList) {
        List<FlowEntity> flowEntityList = flowDao.findFlowList(idList);
        return BeanMapper.mapList(flowEntityList,Flow.class);
    }

    @Override
    public Flow findFlow(@NotNull String id) {
        return findOne(id);
    }

    @Override
    public List<Flow> findAllFlow() {
        List<FlowEntity> flowEntityList = flowDao.findAllFlow();
        return BeanMapper.mapList(flowEntityList,Flow.class);
    }

    @Override
    public List<Flow> findFlowList(FlowQuery flowQuery) {
        List<FlowEntity> flowEntityList =  flowDao.findFlowList(flowQuery);
        return BeanMapper.mapList(flowEntityList,Flow.class);
    }
    @Override
    public Pagination<Flow> findFlowPage(FlowQuery flowQuery) {
        Pagination<FlowEntity> pagination = flowDao.findFlowPage(flowQuery);
        List<Flow> flowList = BeanMapper.mapList(pagination.getDataList(),Flow.class);

        // One DmFlow query runs per flow on the page, so a page of 20 flows costs 20 extra
        // lookups; projectNum becomes the number of DmFlow records naming this flow as their
        // global flow.
        for (Flow flow : flowList){
            DmFlowQuery dmFlowQuery = new DmFlowQuery();
            dmFlowQuery.setGlobalFlowId(flow.getId());
            List<DmFlow> dmFlowList = dmFlowService.findDmFlowList(dmFlowQuery);
            flow.setProjectNum(dmFlowList.size());
        }

        // The page is rebuilt around the mapped model list, reusing the paging data of the entity
        // page.
        return PaginationBuilder.build(pagination,flowList);
    }

    @Override
    public Flow findFlowDef(String id) {
        Flow flow = findFlow( id );
        // A missing flow yields null rather than an empty definition, so callers must check for
        // it.
        if( flow == null ){
            return null;
        }

        //工作流查询
        StateNodeFlowQuery stateNodeFlowQuery = new StateNodeFlowQuery();
        stateNodeFlowQuery.setFlowId(id);
        List<StateNodeFlow> stateNodeFlowList = stateNodeFlowService.findStateNodeFlowList(stateNodeFlowQuery);

        //流转查询
        TransitionQuery transitionQuery = new TransitionQuery();
        transitionQuery.setFlowId(id);
        List<Transition>  transitionList = transitionService.findTransitionList(transitionQuery);

        flow.setTransitionList(transitionList);
        flow.setNodeFlowList(stateNodeFlowList);

        // Each link resolves its full node by id through StateNodeService, one lookup per link,
        // keeping link order.
        List<StateNode> stateNodeList = new ArrayList<>();
        for (StateNodeFlow stateNodeFlow : stateNodeFlowList) {
            stateNodeList.add(stateNodeService.findStateNode(stateNodeFlow.getNode().getId()));
        }
        flow.setStateNodeList(stateNodeList);
        return flow;
    }

    @Override
    public FlowStartNode findFlowRemoveStart(String id) {
        Flow flow = findFlow( id );
        if( flow == null ){
            return null;
        }
        // Shares the null check above, so an unknown id returns null instead of an empty
        // FlowStartNode.
        return buildExtractStartNode(flow);
    }

    @Override
    public List<FlowStartNode> findFlowRemoveStartList(FlowQuery flowQuery) {
        List<Flow> flowList = findFlowList(flowQuery);
        List<FlowStartNode> flowStartNodeList = new ArrayList<>();
        // Each flow in the query result is converted on its own, so each costs its own link and
        // transition queries.
        for (Flow flow : flowList) {
            FlowStartNode flowStartNode = buildExtractStartNode(flow);
            flowStartNodeList.add(flowStartNode);
        }
        return flowStartNodeList;
    }

    //删除开始节点的 Builder
    private FlowStartNode buildExtractStartNode(Flow flow){
        FlowStartNode flowStartNode = new FlowStartNode();
        //工作流查询
        StateNodeFlowQuery stateNodeFlowQuery = new StateNodeFlowQuery();
        stateNodeFlowQuery.setFlowId(flow.getId());
        List<StateNodeFlow> stateNodeFlows = stateNodeFlowService.findStateNodeFlowList(stateNodeFlowQuery);

        //流转查询
        TransitionQuery transitionQuery = new TransitionQuery();
        transitionQuery.setFlowId(flow.getId());
        List<Transition>  transitionList = transitionService.findTransitionList(transitionQuery);

        // Stays null if no link is marked START; then no transition whose from-node id is non-null
        // matches, and all of those are kept.
        String startNodeId = null;

        List<StateNodeFlow> nodeFlowList = new ArrayList<>();
        List<StateNode> nodeList = new ArrayList<>();
        for (StateNodeFlow stateNodeFlow : stateNodeFlows) {
            String status = stateNodeFlow.getNodeStatus();
            // Objects.equals treats a null status as not START; if several links are START, the
            // last one's node id wins.
            if (!Objects.equals(status, "START")){
                nodeFlowList.add(stateNodeFlow);
            }else {
                startNodeId= stateNodeFlow.getNode().getId();
            }
        }

        List<Transition> tranList =new ArrayList<>();

        for (Transition transition : transitionList){
            String nodeId = transition.getFromNode().getId();
            // If the start node has several outgoing transitions, each one overwrites startNode,
            // so the last in the list wins.
            if (Objects.equals(nodeId, startNodeId)){
                StateNode toNode = transition.getToNode();

                StateNodeFlowQuery toNodeFlowQuery = new StateNodeFlowQuery();
                toNodeFlowQuery.setFlowId(flow.getId());
                toNodeFlowQuery.setNodeId(toNode.getId());
                // Fetches the link record for this flow and the target node, so the new start
                // carries its flow-specific link data rather than only the bare StateNode.
                List<StateNodeFlow> stateNodeFlowList = stateNodeFlowService.findStateNodeFlowList(toNodeFlowQuery);

                // The first matching link is taken.
                StateNodeFlow stateNodeFlow = stateNodeFlowList.get(0);

                flowStartNode.setStartNode(stateNodeFlow); //设置开始节点为第二个节点
            }else {
                // Nodes come from the targets of the kept transitions, so a node reached by two
                // transitions is listed twice.
                nodeList.add(transition.getToNode());
                tranList.add(transition);
            }
        }

        flowStartNode.setNodeFlowList(nodeFlowList);
        flowStartNode.setTransitionList(tranList);
        flowStartNode.setStateNodeList(nodeList);
        // Only these five flow fields are copied onto the result, by hand rather than through
        // BeanMapper.
        flowStartNode.setDefaults(flow.getDefaults());
        flowStartNode.setDesc(flow.getDesc());
        flowStartNode.setGroup(flow.getGroup());
        flowStartNode.setId(flow.getId());
        flowStartNode.setName(flow.getName());
        return flowStartNode;
    }

}
