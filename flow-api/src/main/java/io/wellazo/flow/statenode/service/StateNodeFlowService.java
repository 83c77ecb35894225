/*
 * Declares create, update, delete and lookup operations for StateNodeFlow nodes. The JoinProvider
 * annotation ties the service to StateNodeFlow, and findOne and findList are marked as its single
 * and batch lookups by id.
 */
package io.wellazo.flow.statenode.service;

import io.wellazo.flow.statenode.model.StateNodeFlow;
import io.wellazo.flow.statenode.model.StateNodeFlowQuery;
import io.wellazo.join.annotation.FindList;
import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.JoinProvider;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * <p>工作流节点</p>
 */
@JoinProvider(model = StateNodeFlow.class)
public interface StateNodeFlowService {

    /**
     * 创建节点
     * @param stateNodeFlow 节点信息
     */
    String createStateNodeFlow(@NotNull @Valid StateNodeFlow stateNodeFlow);

    /**
     * 更新节点
     * @param stateNodeFlow 节点信息
     */
    void updateStateNodeFlow(@NotNull @Valid StateNodeFlow stateNodeFlow);

    /**
     * 删除节点
     * @param id 节点id
     */
    void deleteStateNodeFlow(@NotNull String id);

    /**
     * 查找节点
     *
     * @param id 节点id
     * @return 节点
     */
    @FindOne
    StateNodeFlow findOne(@NotNull String id);

    /**
     * 批量查找节点
     *
     * @return 节点列表
     */
    @FindList
    List<StateNodeFlow> findList(List<String> idList);

    /**
     * Selects by the fields of StateNodeFlowQuery rather than by ids, and it carries no join
     * annotation.
     */
    List<StateNodeFlow> findStateNodeFlowList(StateNodeFlowQuery stateNodeFlowQuery);
}
