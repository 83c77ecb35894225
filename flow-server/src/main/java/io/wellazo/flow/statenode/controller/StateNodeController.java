/*
 * Exposes state-node operations over HTTP under /stateNode, with every endpoint mapped to POST and
 * passing its input straight to the injected StateNodeService. Endpoints that take a model object
 * bind it from the JSON request body and validate it. Endpoints that take a single id bind that
 * string from a request parameter. Each handler wraps the service's return value, or nothing, in
 * Result.ok, so an exception thrown by the service skips the wrapper. The controller keeps no
 * state of its own beyond the injected service.
 */
package io.wellazo.flow.statenode.controller;

import io.wellazo.core.Result;
import io.wellazo.core.page.Pagination;
import io.wellazo.flow.statenode.model.BatchNodeAndTransition;
import io.wellazo.flow.statenode.model.DeleteNodeWithTransitions;
import io.wellazo.flow.statenode.model.StateNode;
import io.wellazo.flow.statenode.model.StateNodeQuery;
import io.wellazo.flow.statenode.service.StateNodeService;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 节点操作
 */
@RestController
@RequestMapping("/stateNode")
public class StateNodeController {


    private static Logger logger = LoggerFactory.getLogger(StateNodeController.class);


    /**
     * Injected by Spring; every handler calls through it, so no request can be served until
     * injection has set it.
     */
    @Autowired
    private StateNodeService stateNodeService;

    /**
     * 新建节点
     */
    @RequestMapping(path="/createStateNode",method = RequestMethod.POST)
    public Result<String> createStateNode(@RequestBody @NotNull @Valid StateNode stateNode){
        // The service supplies the new node's id, which is returned as the payload so the caller
        // can refer to the node in later requests.
        String id = stateNodeService.createStateNode(stateNode);
        return Result.ok(id);
    }

    /**
     * 新建初始化节点
     */
    @RequestMapping(path="/createBatchNodesAndEdges",method = RequestMethod.POST)
    public Result<Void> createBatchStateNode(@RequestBody @NotNull @Valid BatchNodeAndTransition batchNodeAndTransition){
        // Nodes and transitions arrive together in one body object and are handed over whole; the
        // response carries no data, only success.
        stateNodeService.createBatchStateNode(batchNodeAndTransition);
        return Result.ok();
    }

    /**
     * 更新初始化节点
     */
    @RequestMapping(path="/updateBatchNodesAndEdges",method = RequestMethod.POST)
    public Result<Void> updateBatchStateNode(@RequestBody @NotNull @Valid BatchNodeAndTransition batchNodeAndTransition){
        stateNodeService.updateBatchStateNode(batchNodeAndTransition);
        return Result.ok();
    }

    /**
     * 删除初始化节点
     */
    @RequestMapping(path="/deleteNodeWithEdges",method = RequestMethod.POST)
    public Result<Void> deleteNodeWithEdges(@RequestBody @NotNull @Valid DeleteNodeWithTransitions deleteNodeWithTransitions){
        stateNodeService.deleteNodeWithEdges(deleteNodeWithTransitions);
        return Result.ok();
    }

    /**
     * 根据id 查询节点
     */
    @RequestMapping(path="/findStateNode",method = RequestMethod.POST)
    public Result<StateNode> findStateNode(@NotNull String id){
        // The id is read from a request parameter rather than the body because it has no
        // @RequestBody; whatever the service returns for it is wrapped unchanged.
        StateNode stateNode  = stateNodeService.findStateNode(id);
        return Result.ok(stateNode);
    }

    /**
     *查询所有节点
     */
    @RequestMapping(path="/findAllStateNode",method = RequestMethod.POST)
    public Result<List<StateNode> > findAllStateNode(){
        List<StateNode> stateNodeList  =stateNodeService.findAllStateNode();
        return Result.ok(stateNodeList);
    }

    /**
     * 节点列表查询
     */
    @RequestMapping(path="/findStateNodeList",method = RequestMethod.POST)
    public Result<List<StateNode> > findStateNodeList(@RequestBody @Valid @NotNull StateNodeQuery stateNodeQuery){
        List<StateNode> stateNodeList  =stateNodeService.findStateNodeList(stateNodeQuery);
        return Result.ok(stateNodeList);
    }

    /**
     * 分页查询
     */
    @RequestMapping(path="/findStateNodePage",method = RequestMethod.POST)
    public Result<Pagination<StateNode>> findStateNodePage(@RequestBody @Valid @NotNull StateNodeQuery stateNodeQuery){
        // Takes the same query type as findStateNodeList but calls the service's paging method,
        // which returns a Pagination instead of a plain list.
        Pagination<StateNode> pagination = stateNodeService.findStateNodePage(stateNodeQuery);
        return Result.ok(pagination);
    }

    /**
     * 查询开始节点
     */
    @RequestMapping(path="/findStartNode",method = RequestMethod.POST)
    public Result<StateNode> findStartNode(@NotNull String flowId){
        // Takes a flow id, not a node id, and returns the single node the service reports as that
        // flow's start.
        StateNode stateNode = stateNodeService.findStartNode(flowId);
        return Result.ok(stateNode);
    }

    /**
     * 根据当前节点id查询to为当前节点的节点
     */
    @RequestMapping(path="/findToNodeList",method = RequestMethod.POST)
    public Result<List<StateNode>> findToNodeList(@NotNull String nodeId){
        List<StateNode> toNodeList = stateNodeService.findToNodeList(nodeId);
        return Result.ok(toNodeList);
    }

    /**
     * 删除节点
     */
    @RequestMapping(path="/deleteNodeId",method = RequestMethod.POST)
    public Result<Void> deleteNodeId(@NotNull String id){
          // The path is /deleteNodeId but the call is deleteStateNode with one id;
          // deleteNodeWithEdges is the separate route that takes a DeleteNodeWithTransitions body.
          stateNodeService.deleteStateNode(id);
        return Result.ok();
    }

    /**
     * 更新节点
     */
    @RequestMapping(path="/updateNode",method = RequestMethod.POST)
    public Result<Void> updateNode(@RequestBody @NotNull @Valid StateNode stateNode){
        stateNodeService.updateStateNode(stateNode);
        return Result.ok();
    }
}
