/*
 * Exposes create, update, delete and query operations for node work relation records under
 * /stateNodeWorkRelation, all mapped to POST and each passing its input to
 * StateNodeWorkRelationService. Model objects are read from the JSON body and validated, while
 * single ids are bound from request parameters. Results, or an empty success, are wrapped in
 * Result.ok, so a service exception bypasses the wrapper. The @Api, @ApiMethod and @ApiParam
 * annotations carry name and description text for each endpoint; the update endpoint has none of
 * them.
 */
package io.wellazo.flow.statenode.controller;

import io.wellazo.core.Result;
import io.wellazo.core.page.Pagination;
import io.wellazo.flow.statenode.model.StateNodeWorkRelation;
import io.wellazo.flow.statenode.model.StateNodeWorkRelationQuery;
import io.wellazo.flow.statenode.service.StateNodeWorkRelationService;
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
 * 节点与关联事件表操作
 */
@RestController
@RequestMapping("/stateNodeWorkRelation")
@Api(name="StateNodeWorkRelationController",desc="流程管理")
public class StateNodeWorkRelationController {

    private static Logger logger = LoggerFactory.getLogger(StateNodeWorkRelationController.class);

    /**
     * Injected by Spring; it is the only collaborator of every handler here.
     */
    @Autowired
    private StateNodeWorkRelationService stateNodeWorkRelationService;

    /**
     * 新建节点与关联事件
     */
    @ApiMethod(name="createStateNodeWorkRelation",desc="创建流程")
    @ApiParam(name="stateNodeWorkRelation",desc="流程DTO",required=true)
    @RequestMapping(path="/createStateNodeWorkRelation",method = RequestMethod.POST)
    public Result<String> createStateNodeWorkRelation(@RequestBody @NotNull @Valid StateNodeWorkRelation stateNodeWorkRelation){
        // Returns the id the service gives the stored relation, so the caller can later update,
        // find or delete it by that id.
        String id = stateNodeWorkRelationService.createStateNodeWorkRelation(stateNodeWorkRelation);
        return Result.ok(id);
    }

    /**
     * 更新节点与关联事件
     */
    @RequestMapping(path="/updateStateNodeWorkRelation",method = RequestMethod.POST)
    public Result<Void> updateStateNodeWorkRelation(@RequestBody @NotNull @Valid StateNodeWorkRelation stateNodeWorkRelation){
        // Update returns no data; the body must pass validation before the service is reached.
        stateNodeWorkRelationService.updateStateNodeWorkRelation(stateNodeWorkRelation);
        return Result.ok();
    }

    /**
     * 删除节点与关联事件
     */
    @ApiMethod(name="deleteStateNodeWorkRelation",desc="根据ID删除流程")
    @ApiParam(name="id",desc="唯一标识",required=true)
    @RequestMapping(path="/deleteStateNodeWorkRelation",method = RequestMethod.POST)
    public Result<Void> deleteStateNodeWorkRelation(@NotNull String id){
        // The id is a request parameter, not body content, because it lacks @RequestBody.
        stateNodeWorkRelationService.deleteStateNodeWorkRelation(id);
        return Result.ok();
    }

    /**
     * 根据id查询单个节点与关联事件
     */
    @ApiMethod(name="findStateNodeWorkRelation",desc="根据ID查找流程")
    @ApiParam(name="id",desc="唯一标识",required=true)
    @RequestMapping(path="/findStateNodeWorkRelation",method = RequestMethod.POST)
    public Result<StateNodeWorkRelation> findStateNodeWorkRelation(@NotNull String id){
        // The service's result for this id is wrapped as it is, with no check in this handler for
        // a missing record.
        StateNodeWorkRelation stateNodeWorkRelation = stateNodeWorkRelationService.findStateNodeWorkRelation(id);
        return Result.ok(stateNodeWorkRelation);
    }

    /**
     * 查询所有节点与关联事件
     */
    @ApiMethod(name="findAllStateNodeWorkRelation",desc="查找所有流程")
    @RequestMapping(path="/findAllStateNodeWorkRelation",method = RequestMethod.POST)
    public Result<List<StateNodeWorkRelation> > findAllStateNodeWorkRelation(){
        // Takes no filter, so the list holds every relation the service finds.
        List<StateNodeWorkRelation> stateNodeWorkRelationList = stateNodeWorkRelationService.findAllStateNodeWorkRelation();
        return Result.ok(stateNodeWorkRelationList);
    }


    /**
     * 流程列表查询
     */
    @ApiMethod(name="findStateNodeWorkRelationList",desc="根据查询对象查找流程列表")
    @ApiParam(name="stateNodeWorkRelationQuery",desc="查询对象",required=true)
    @RequestMapping(path="/findStateNodeWorkRelationList",method = RequestMethod.POST)
    public Result<List<StateNodeWorkRelation> > findStateNodeWorkRelationList(@RequestBody @Valid @NotNull StateNodeWorkRelationQuery stateNodeWorkRelationQuery){
        // All filtering is driven by the query object inside the service; this handler only wraps
        // the returned list.
        List<StateNodeWorkRelation> stateNodeWorkRelationList = stateNodeWorkRelationService.findStateNodeWorkRelationList(stateNodeWorkRelationQuery);
        return Result.ok(stateNodeWorkRelationList);
    }

    /**
     * 分页查询
     */
    @ApiMethod(name="findStateNodeWorkRelationPage",desc="根据查询对象按分页查找流程列表")
    @ApiParam(name="stateNodeWorkRelationQuery",desc="查询对象",required=true)
    @RequestMapping(path="/findStateNodeWorkRelationPage",method = RequestMethod.POST)
    public Result<Pagination<StateNodeWorkRelation>> findStateNodeWorkRelationPage(@RequestBody @Valid @NotNull StateNodeWorkRelationQuery stateNodeWorkRelationQuery){
        // Same query type as the list endpoint, but the service's paging method is used and a
        // Pagination comes back instead of a list.
        Pagination<StateNodeWorkRelation> pagination = stateNodeWorkRelationService.findStateNodeWorkRelationPage(stateNodeWorkRelationQuery);
        return Result.ok(pagination);
    }
}
