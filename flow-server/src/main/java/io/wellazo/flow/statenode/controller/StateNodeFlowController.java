/*
 * Exposes one POST endpoint under /stateNodeFlow that reads a validated StateNodeFlowQuery from
 * the JSON body, passes it to StateNodeFlowService and returns the resulting list wrapped in
 * Result.ok.
 */
package io.wellazo.flow.statenode.controller;

import io.wellazo.core.Result;
import io.wellazo.flow.statenode.model.StateNodeFlow;
import io.wellazo.flow.statenode.model.StateNodeFlowQuery;
import io.wellazo.flow.statenode.service.StateNodeFlowService;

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
 * 当前流程的节点和动作列表
 */
@RestController
@RequestMapping("/stateNodeFlow")
public class StateNodeFlowController {

    private static Logger logger = LoggerFactory.getLogger(StateNodeFlowController.class);

    /**
     * Injected by Spring and used by the only handler in this controller.
     */
    @Autowired
    private StateNodeFlowService stateNodeFlowService;

    /**
     * 根据筛选条件查询列表
     */
    @RequestMapping(path="/findStateNodeFlowList",method = RequestMethod.POST)
    public Result<List<StateNodeFlow>> findStateNodeFlowList(@RequestBody @Valid @NotNull StateNodeFlowQuery stateNodeFlowQuery){

        // Filtering happens in the service; the controller neither inspects nor reshapes the list
        // before wrapping it.
        List<StateNodeFlow> stateNodeFlowList = stateNodeFlowService.findStateNodeFlowList(stateNodeFlowQuery);

        return Result.ok(stateNodeFlowList);

    }
}
