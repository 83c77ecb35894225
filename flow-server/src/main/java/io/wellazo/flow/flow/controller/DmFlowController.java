/*
 * Exposes DmFlow records over HTTP under /dmFlow: each handler binds its input, passes it
 * unchanged to the injected DmFlowService and wraps the service's answer in Result.ok. All eight
 * endpoints accept POST only, reads included, so clients send queries as POST too. Entity and
 * query objects arrive as a JSON body, while single ids arrive as plain request parameters.
 */
package io.wellazo.flow.flow.controller;

import io.wellazo.core.Result;
import io.wellazo.core.page.Pagination;
import io.wellazo.flow.flow.model.DmFlow;
import io.wellazo.flow.flow.model.DmFlowQuery;
import io.wellazo.flow.flow.service.DmFlowService;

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

@RestController
@RequestMapping("/dmFlow")
public class DmFlowController {

    private static Logger logger = LoggerFactory.getLogger(DmFlowController.class);
    
    /**
     * Injected by Spring; every handler delegates to it, so all persistence and business rules
     * live in the service.
     */
    @Autowired
    private DmFlowService dmFlowService;


    
    @RequestMapping(path="/createDmFlow",method = RequestMethod.POST)

    public Result<String> createDmFlow(@RequestBody @NotNull @Valid DmFlow dmFlow){
        // The returned id is whatever the service assigns to the new record; the controller
        // neither generates nor checks it.
        String id = dmFlowService.createDmFlow(dmFlow);
        return Result.ok(id);
    }
    
    
    @RequestMapping(path="/updateDmFlow",method = RequestMethod.POST)

    public Result<Void> updateDmFlow(@RequestBody @NotNull @Valid DmFlow dmFlow){
        dmFlowService.updateDmFlow(dmFlow);
        return Result.ok();
    }
    
    
    @RequestMapping(path="/deleteDmFlow",method = RequestMethod.POST)

    public Result<Void> deleteDmFlow(@NotNull String id){
        dmFlowService.deleteDmFlow(id);
        return Result.ok();
    }
    
    @RequestMapping(path="/findDmFlow",method = RequestMethod.POST)

    public Result<DmFlow> findDmFlow(@NotNull String id){
        DmFlow dmFlow = dmFlowService.findDmFlow(id);
        return Result.ok(dmFlow);
    }

    @RequestMapping(path="/findAllDmFlow",method = RequestMethod.POST)

    public Result<List<DmFlow>> findAllDmFlow(){
        List<DmFlow> dmFlowList = dmFlowService.findAllDmFlow();
        return Result.ok(dmFlowList);
    }

    @RequestMapping(path="/findDmFlowList",method = RequestMethod.POST)

    public Result<List<DmFlow>> findDmFlowList(@RequestBody @Valid @NotNull DmFlowQuery dmFlowQuery){
        List<DmFlow> dmFlowList = dmFlowService.findDmFlowList(dmFlowQuery);
        return Result.ok(dmFlowList);
    }


    @RequestMapping(path="/findDmFlowPage",method = RequestMethod.POST)
    public Result<Pagination<DmFlow>> findDmFlowPage(@RequestBody @Valid @NotNull DmFlowQuery dmFlowQuery){
        Pagination<DmFlow> pagination = dmFlowService.findDmFlowPage(dmFlowQuery);
        return Result.ok(pagination);
    }
    
    /**
     * domainId is also bound from a request parameter; an empty Result.ok is returned only once
     * the service call completes without throwing.
     */
    @RequestMapping(path="/initDmFlow",method = RequestMethod.POST)
    public Result<Void> initDmFlow(@NotNull @Valid String domainId){
        dmFlowService.initDmFlow(domainId);
        return Result.ok();
    }

}
