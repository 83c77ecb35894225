/*
 * Exposes create, batch create, update, delete, single lookup, full list, filtered list and paged
 * query of transition rules as POST endpoints under /transitionRule. Each method hands its input
 * straight to the injected TransitionRuleService and wraps whatever comes back, or nothing, in
 * Result.ok. Bodies are bound from JSON and checked with bean validation before the service is
 * reached. The id parameters carry no @RequestBody, so Spring binds them from request parameters
 * instead. No method catches anything, so any exception from the service leaves the controller
 * unchanged.
 */
package io.wellazo.flow.transition.controller;

import io.wellazo.core.Result;
import io.wellazo.core.page.Pagination;
import io.wellazo.flow.transition.model.TransitionRule;
import io.wellazo.flow.transition.model.TransitionRuleQuery;
import io.wellazo.flow.transition.service.TransitionRuleService;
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
 * 流向规则控制层
 */
@RestController
@RequestMapping("/transitionRule")
@Api(name="TransitionRuleController",desc="流向管理")
public class TransitionRuleController {

    private static Logger logger = LoggerFactory.getLogger(TransitionRuleController.class);

    /**
     * Injected service that does all the work; the controller only adapts HTTP requests to its
     * calls and keeps no other state.
     */
    @Autowired
    private TransitionRuleService transitionRuleService;

    /**
     * 创建流向
     * @param transitionRule 流向DTO
     * @return 流向ID
     */
    @RequestMapping(path = "/createTransitionRule",method = RequestMethod.POST)
    @ApiMethod(name = "createTransitionRule",desc = "创建流向")
    @ApiParam(name="transitionRule",desc="流向DTO",required = true)
    public Result<String> createTransitionRule(@RequestBody @NotNull @Valid TransitionRule transitionRule ){
        // In TransitionRuleServiceImpl a rule whose id is null gets a random UUID before saving.
        // The returned id is therefore either the caller's own or a generated one.
        String id = transitionRuleService.createTransitionRule(transitionRule);
        return Result.ok(id);
    }

    /**
     * 批量插件流向
     * @param transitionRules 流向DTO
     */
    @RequestMapping(path = "/createBatchTransitionRule",method = RequestMethod.POST)
    @ApiMethod(name = "createBatchTransitionRule",desc = "批量插件流向")
    @ApiParam(name="transitionRules",desc="流向DTO",required = true)
    public Result<Void> createBatchTransitionRule(@RequestBody @NotNull @Valid List<TransitionRule> transitionRules){
        // Rules are created one at a time, in list order, through the single-create path, so each
        // missing id is generated separately. The generated ids are not returned, and an empty
        // list does nothing and still answers ok.
        transitionRuleService.createBatchTransitionRule(transitionRules);
        return Result.ok();
    }


    /**
     * 更新流向
     * @param transitionRule 流向DTO
     */
    @RequestMapping(path = "/updateTransitionRule",method = RequestMethod.POST)
    @ApiMethod(name = "updateTransitionRule",desc = "更新流向")
    @ApiParam(name="transitionRule",desc="流向DTO",required = true)
    public Result<Void> updateTransitionRule(@RequestBody @NotNull @Valid TransitionRule transitionRule){
        // In TransitionRuleServiceImpl, an id with no stored rule is created rather than updated,
        // so this endpoint behaves as an upsert.
        transitionRuleService.updateTransitionRule(transitionRule);
        return Result.ok();
    }

    /**
     * 根据Id删除流向
     * @param id 唯一标识
     */
    @RequestMapping(path = "/deleteTransitionRule",method = RequestMethod.POST)
    @ApiMethod(name = "deleteTransitionRule",desc = "根据ID删除流向")
    @ApiParam(name="id",desc="唯一标识",required = true)
    public Result<Void> deleteTransitionRule(@NotNull String id){
        // The id comes from a request parameter because it has no @RequestBody, so a JSON body
        // would not fill it.
        transitionRuleService.deleteTransitionRule(id);
        return Result.ok();
    }

    /**
     * 根据Id查找流向
     * @param id 唯一标识
     * @return 流向DTO
     */
    @RequestMapping(path = "/findTransitionRule",method = RequestMethod.POST)
    @ApiMethod(name = "findTransitionRule",desc = "根据ID查找流向")
    @ApiParam(name="id",desc="唯一标识",required = true)
    public Result<TransitionRule> findTransitionRule(@NotNull String id){
        // The service runs a join on the mapped rule to fill related data before it is returned
        // here.
        TransitionRule transitionRule = transitionRuleService.findTransitionRule(id);
        return Result.ok(transitionRule);
    }

    /**
     * 查找所有流向
     * @return 流向列表
     */
    @RequestMapping(path = "/findAllTransitionRule",method = RequestMethod.POST)
    @ApiMethod(name = "findAllTransitionRule",desc = "查找所有流向")
    public Result<List<TransitionRule>> findAllTransitionRule(){
        // No filter or paging is applied, so the response holds every stored rule and grows with
        // the table.
        List<TransitionRule> transitionRuleList = transitionRuleService.findAllTransitionRule();
        return Result.ok(transitionRuleList);
    }

    /**
     * 根据查询条件查找流向列表
     * @param transitionRuleQuery 查询条件
     * @return 流向列表
     */
    @RequestMapping(path = "/findTransitionRuleList",method = RequestMethod.POST)
    @ApiMethod(name = "findTransitionRuleList",desc = "根据查询条件查找流向列表")
    @ApiParam(name="transitionRuleQuery",desc="查询条件",required = true)
    public Result<List<TransitionRule>> findTransitionRuleList(@RequestBody @Valid @NotNull TransitionRuleQuery transitionRuleQuery){
        // The DAO filters by equality on transitionId and sorts by the query's order params, with
        // no paging.
        List<TransitionRule> transitionRuleList = transitionRuleService.findTransitionRuleList(transitionRuleQuery);
        return Result.ok(transitionRuleList);
    }

    /**
     * 根据查询条件按分页查找流向列表
     * @param transitionRuleQuery 查询条件
     * @return 流向列表
     */
    @RequestMapping(path = "/findTransitionRulePage",method = RequestMethod.POST)
    @ApiMethod(name = "findTransitionRulePage",desc = "根据查询条件按分页查找流向列表")
    @ApiParam(name="transitionRuleQuery",desc="查询条件",required = true)
    public Result<Pagination<TransitionRule>> findTransitionRulePage(@RequestBody @Valid @NotNull TransitionRuleQuery transitionRuleQuery){
        // Uses the same filter and ordering as findTransitionRuleList and also applies the query's
        // page param. The returned Pagination holds one page of joined rules plus the DAO's paging
        // data.
        Pagination<TransitionRule> pagination = transitionRuleService.findTransitionRulePage(transitionRuleQuery);
        return Result.ok(pagination);
    }

}
