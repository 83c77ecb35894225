/*
 * Exposes transition records over HTTP under /transition. Every endpoint is mapped to POST and
 * passes straight through to TransitionService. Request bodies are bound from JSON into a
 * Transition, a list of Transition, or a TransitionQuery. The delete and find-by-id endpoints
 * instead take the id as a plain request parameter. Each handler wraps the service's return value,
 * or nothing, in Result.ok.
 */
package io.wellazo.flow.transition.controller;

import io.wellazo.core.Result;
import io.wellazo.core.page.Pagination;
import io.wellazo.flow.transition.model.Transition;
import io.wellazo.flow.transition.model.TransitionQuery;
import io.wellazo.flow.transition.service.TransitionService;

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

/*
* 节点流转规则独有字段配置
*/

@RestController
@RequestMapping("/transition")
public class TransitionController {

    private static Logger logger = LoggerFactory.getLogger(TransitionController.class);

    @Autowired
    private TransitionService transitionService;

    /**
     * Returns the id the service reports after saving; the service generates one when the posted
     * transition has none.
     */
    @RequestMapping(path="/createTransition",method = RequestMethod.POST)
    public Result<String> createTransition(@RequestBody @NotNull @Valid Transition transition){
        String id = transitionService.createTransition(transition);
        return Result.ok(id);
    }


    /**
     * Saves each element of the posted JSON array in turn. The response carries no ids, so ids
     * generated for elements are not returned to the caller.
     */
    @RequestMapping(path="/createBatchTransition",method = RequestMethod.POST)
    public Result<Void> createBatchTransition(@RequestBody @NotNull @Valid List<Transition> transitions){
        transitionService.createBatchTransition(transitions);
        return Result.ok();
    }

    /**
     * When no stored record has the posted id, the service creates the transition instead of
     * updating it.
     */
    @RequestMapping(path="/updateTransition",method = RequestMethod.POST)
    public Result<Void> updateTransition(@RequestBody @NotNull @Valid Transition transition){
        transitionService.updateTransition(transition);
        return Result.ok();
    }


    @RequestMapping(path = "/deleteTransition",method = RequestMethod.POST)
    public Result<Void> deleteTransition(@NotNull String id){

        transitionService.deleteTransition(id);
        return Result.ok();
    }


    /**
     * As with deleteTransition, the id comes from a request parameter rather than the body.
     */
    @RequestMapping(path = "/findTransition",method = RequestMethod.POST)
    public Result<Transition> findTransition(@NotNull String id){

        Transition transition = transitionService.findTransition(id);
        return Result.ok(transition);
    }


    /**
     * Returns every stored transition, with no filter and no paging.
     */
    @RequestMapping(path = "/findAllTransition",method = RequestMethod.POST)
    public Result<List<Transition>> findAllTransition(){

        List<Transition> transitionList = transitionService.findAllTransition();
        return Result.ok( transitionList);
    }

    /**
     * Uses the same filters as findTransitionPage but returns the whole matching list without
     * paging.
     */
    @RequestMapping(path="/findTransitionList",method = RequestMethod.POST)
    public Result<List<Transition>> findTransitionList(@RequestBody @Valid @NotNull TransitionQuery transitionQuery){
        List<Transition> transitionList = transitionService.findTransitionList(transitionQuery);
        return Result.ok(transitionList);
    }

    /**
     * Applies the same filters as findTransitionList and adds the query's page parameter,
     * returning a Pagination instead of a plain list.
     */
    @RequestMapping(path="/findTransitionPage",method = RequestMethod.POST)
    public Result<Pagination<Transition>> findTransitionPage(@RequestBody @Valid @NotNull TransitionQuery transitionQuery){
        Pagination<Transition> pagination = transitionService.findTransitionPage(transitionQuery);
        return Result.ok(pagination);
    }
}
