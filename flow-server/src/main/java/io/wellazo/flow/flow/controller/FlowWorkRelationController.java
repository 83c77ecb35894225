/*
 * Serves FlowWorkRelation records under /flowWorkRelation with the same thin layout as the other
 * controllers: bind the input, call FlowWorkRelationService once, then wrap the result in
 * Result.ok. Create and update read a FlowWorkRelation from the JSON body, delete and find-by-id
 * read an id request parameter, and the list and page queries read a FlowWorkRelationQuery body.
 * Every endpoint is mapped to POST only, including the read-only lookups, so a GET to any of these
 * paths is not routed here.
 */
package io.wellazo.flow.flow.controller;

import io.wellazo.core.Result;
import io.wellazo.core.page.Pagination;
import io.wellazo.flow.flow.model.FlowWorkRelation;
import io.wellazo.flow.flow.model.FlowWorkRelationQuery;
import io.wellazo.flow.flow.service.FlowWorkRelationService;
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
@RequestMapping("/flowWorkRelation")
@Api(name="FlowWorkRelationController",desc="流程管理")
public class FlowWorkRelationController {

    private static Logger logger = LoggerFactory.getLogger(FlowWorkRelationController.class);
    
    /**
     * The sole dependency; no handler touches stored data except through this service.
     */
    @Autowired
    private FlowWorkRelationService flowWorkRelationService;

    /**
     * 创建流程信息
     * @param flow  流程信息
     * @return  id
     */
    @RequestMapping(path="/createFlowWorkRelation",method = RequestMethod.POST)
    @ApiMethod(name="createFlowWorkRelation",desc="创建流程")
    @ApiParam(name="flow",desc="流程DTO",required=true)
    public Result<String> createFlowWorkRelation(@RequestBody @NotNull @Valid FlowWorkRelation flow){
        // The parameter is named flow but holds a FlowWorkRelation; the id sent back is the one
        // the service assigns.
        String id = flowWorkRelationService.createFlowWorkRelation(flow);
        return Result.ok(id);
    }

    /**
     * 更新流程信息
     * @param flow  流程信息
     */
    @RequestMapping(path="/updateFlowWorkRelation",method = RequestMethod.POST)
    public Result<Void> updateFlowWorkRelation(@RequestBody @NotNull @Valid FlowWorkRelation flow){
        // Update returns no data, so a caller that needs the stored state afterwards reads it
        // again through findFlowWorkRelation.
        flowWorkRelationService.updateFlowWorkRelation(flow);
        return Result.ok();
    }

   
    

    
    /**
     * 删除流程信息
     * @param id 流程信息Id
     */
    @RequestMapping(path="/deleteFlowWorkRelation",method = RequestMethod.POST)
    @ApiMethod(name="deleteFlowWorkRelation",desc="根据ID删除流程")
    @ApiParam(name="id",desc="唯一标识",required=true)
    public Result<Void> deleteFlowWorkRelation(@NotNull String id){
        // The id comes from a request parameter, e.g. deleteFlowWorkRelation?id=abc; the empty
        // Result.ok is returned only if the service call does not throw.
        flowWorkRelationService.deleteFlowWorkRelation(id);
        return Result.ok();
    }
    /**
     * 查询流程信息
     * @param id 流程信息Id
     * @return flow
     */
    @RequestMapping(path="/findFlowWorkRelation",method = RequestMethod.POST)
    @ApiMethod(name="findFlowWorkRelation",desc="根据ID查找流程")
    @ApiParam(name="id",desc="唯一标识",required=true)
    public Result<FlowWorkRelation> findFlowWorkRelation(@NotNull String id){
        // Whatever the service returns for the id, null included, is passed back inside Result.ok
        // unchanged.
        FlowWorkRelation flowWorkRelation = flowWorkRelationService.findFlowWorkRelation(id);
        return Result.ok(flowWorkRelation);
    }
    /**
     * 查询所有流程信息
     * @return 流程信息列表
     */
    @RequestMapping(path="/findAllFlowWorkRelation",method = RequestMethod.POST)
    @ApiMethod(name="findAllFlowWorkRelation",desc="查找所有流程")
    public Result<List<FlowWorkRelation>> findAllFlowWorkRelation(){
        // Takes no filter at all, so the service alone decides which records make up the returned
        // list.
        List<FlowWorkRelation> flowWorkRelationList = flowWorkRelationService.findAllFlowWorkRelation();
        return Result.ok(flowWorkRelationList);
    }

    @RequestMapping(path="/findFlowWorkRelationList",method = RequestMethod.POST)
    @ApiMethod(name="findFlowWorkRelationList",desc="根据查询对象查找流程列表")
    @ApiParam(name="flowQuery",desc="查询对象",required=true)
    public Result<List<FlowWorkRelation>> findFlowWorkRelationList(@RequestBody @Valid @NotNull FlowWorkRelationQuery flowQuery){
        // The query body is validated through @Valid before this call; the filtering itself is
        // done in the service.
        List<FlowWorkRelation> flowWorkRelationList = flowWorkRelationService.findFlowWorkRelationList(flowQuery);
        return Result.ok(flowWorkRelationList);
    }


    @RequestMapping(path="/findFlowWorkRelationPage",method = RequestMethod.POST)
    @ApiMethod(name="findFlowWorkRelationPage",desc="根据查询对象按分页查找流程列表")
    @ApiParam(name="flowQuery",desc="查询对象",required=true)
    public Result<Pagination<FlowWorkRelation>> findFlowWorkRelationPage(@RequestBody @Valid @NotNull FlowWorkRelationQuery flowQuery){
        // Same FlowWorkRelationQuery as the list endpoint, but the service returns a Pagination
        // wrapper instead of a List.
        Pagination<FlowWorkRelation> pagination = flowWorkRelationService.findFlowWorkRelationPage(flowQuery);
        return Result.ok(pagination);
    }




}
