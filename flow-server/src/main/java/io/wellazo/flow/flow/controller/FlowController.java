/*
 * Publishes CRUD and lookup endpoints for Flow definitions under /flow, each a thin pass-through
 * from a POST request to the injected FlowService, with the service's answer wrapped in Result.ok.
 * Flow and FlowQuery objects are read from the JSON body and validated through @Valid, while
 * single ids come from request parameters. Besides plain CRUD, a flow can be marked default, and
 * some views return FlowStartNode objects instead of Flow. No handler catches anything, so any
 * exception from the service propagates out of the handler unchanged.
 */
package io.wellazo.flow.flow.controller;

import io.wellazo.core.Result;
import io.wellazo.core.page.Pagination;
import io.wellazo.flow.flow.model.Flow;
import io.wellazo.flow.flow.model.FlowQuery;
import io.wellazo.flow.flow.model.FlowStartNode;
import io.wellazo.flow.flow.service.FlowService;
import io.wellazo.postin.annotation.Api;
import io.wellazo.postin.annotation.ApiMethod;
import io.wellazo.postin.annotation.ApiParam;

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
 * 流程控制层
 */
@RestController
@RequestMapping("/flow")
@Api(name="FlowController",desc="流程管理")
public class FlowController {

    private static Logger logger = LoggerFactory.getLogger(FlowController.class);
    
    /**
     * This is the controller's single collaborator, and every handler makes exactly one call to
     * it.
     */
    @Autowired
    private FlowService flowService;

    /**
     * 创建流程信息
     * @param flow  流程信息
     * @return  流程id
     */
    @RequestMapping(path="/createFlow",method = RequestMethod.POST)
    @ApiMethod(name="createFlow",desc="创建流程")
    @ApiParam(name="flow",desc="流程DTO",required=true)
    public Result<String> createFlow(@RequestBody @NotNull @Valid Flow flow){
        // The id sent back is the one produced by the service for the newly stored flow.
        String id = flowService.createFlow(flow);
        return Result.ok(id);
    }

    /**
     * 更新流程信息
     * @param flow  流程信息
     */
    @RequestMapping(path="/updateFlow",method = RequestMethod.POST)
    public Result<Void> updateFlow(@RequestBody @NotNull @Valid Flow flow){
        flowService.updateFlow(flow);
        return Result.ok();
    }
    /**
     * 设置默认流程信息
     * @param flowId 流程信息Id
     */
    @RequestMapping(path="/setDefaultFlow",method = RequestMethod.POST)
    public Result<Void> setDefaultFlow(@NotNull String flowId){
        // Only the id is passed, so whatever else changes when a flow becomes default is decided
        // inside the service.
        flowService.setDefaultFlow( flowId);
        return Result.ok();
    }
    
    /**
     * 删除流程信息
     * @param id 流程信息Id
     */
    @RequestMapping(path="/deleteFlow",method = RequestMethod.POST)
    public Result<Void> deleteFlow(@NotNull String id){
        flowService.deleteFlow(id);
        return Result.ok();
    }
    /**
     * 查询流程信息
     * @param id 流程信息Id
     * @return flow
     */
    @RequestMapping(path="/findFlow",method = RequestMethod.POST)
    public Result<Flow> findFlow(@NotNull String id){
        Flow flow = flowService.findFlow(id);
        return Result.ok(flow);
    }
    /**
     * 查询所有流程信息
     * @return 流程信息列表
     */
    @RequestMapping(path="/findAllFlow",method = RequestMethod.POST)
    public Result<List<Flow>> findAllFlow(){
        List<Flow> flowList = flowService.findAllFlow();
        return Result.ok(flowList);
    }

    /**
     * findFlowList and findFlowPage take the same FlowQuery body; the first returns a plain List
     * and the second a Pagination wrapper, both built by the service from that query.
     */
    @RequestMapping(path="/findFlowList",method = RequestMethod.POST)
    public Result<List<Flow>> findFlowList(@RequestBody @Valid @NotNull FlowQuery flowQuery){
        List<Flow> flowList = flowService.findFlowList(flowQuery);
        return Result.ok(flowList);
    }


    @RequestMapping(path="/findFlowPage",method = RequestMethod.POST)
    public Result<Pagination<Flow>> findFlowPage(@RequestBody @Valid @NotNull FlowQuery flowQuery){
        Pagination<Flow> pagination = flowService.findFlowPage(flowQuery);
        return Result.ok(pagination);
    }

    /**
     * findFlowDef takes the same id parameter as findFlow but calls a separate service method, so
     * any difference in what the returned Flow holds comes from the service.
     */
    @RequestMapping(path="/findFlowDef",method = RequestMethod.POST)
    public Result<Flow> findFlowDef(@NotNull String id){
        Flow flow = flowService.findFlowDef( id);
        return Result.ok(flow);
    }


    /**
     * Returns a FlowStartNode rather than a Flow; the id is read from a request parameter, as in
     * findFlow.
     */
    @RequestMapping(path="/findFlowRemoveStart",method = RequestMethod.POST)
    public Result<FlowStartNode> findFlowRemoveStart(@NotNull String id){
        FlowStartNode flow = flowService.findFlowRemoveStart( id);
        return Result.ok(flow);
    }


    /**
     * List counterpart of findFlowRemoveStart: it filters with a FlowQuery body and returns
     * FlowStartNode items.
     */
    @RequestMapping(path="/findFlowRemoveStartList",method = RequestMethod.POST)
    public Result<List<FlowStartNode>> findFlowRemoveStartList(@RequestBody @Valid @NotNull FlowQuery flowQuery){
        List<FlowStartNode> flowRemoveStartList = flowService.findFlowRemoveStartList(flowQuery);
        return Result.ok(flowRemoveStartList);
    }

}
