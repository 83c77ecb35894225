package io.wellazo.flow.flow.service;

import io.wellazo.core.page.Pagination;
import io.wellazo.flow.flow.model.Flow;
import io.wellazo.flow.flow.model.FlowQuery;
import io.wellazo.flow.flow.model.FlowStartNode;
import io.wellazo.join.annotation.FindAll;
import io.wellazo.join.annotation.FindList;
import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.JoinProvider;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 流程配置
 */
@JoinProvider(model = Flow.class)
public interface FlowService {
    /**
     * 创建
     * @param flow
     * @return
     */
    String createFlow(@NotNull @Valid Flow flow);

    /**
     * 更新
     * @param flow
     */
    void updateFlow(@NotNull @Valid Flow flow);

    /**
     * 设置流程为默认流程
     * @param flowId
     */
    void setDefaultFlow(String flowId);

    /**
     * 删除
     * @param id
     */
    void deleteFlow(@NotNull String id);

    /**
     * 根据id查找
     * @param id
     * @return
     */
    @FindOne
    Flow findOne(@NotNull String id);

    /**
     * 根据id查找
     * @param idList
     * @return
     */
    @FindList
    List<Flow> findList(List<String> idList);

    /**
     * 根据id查找
     * @param id
     * @return
     */
    Flow findFlow(@NotNull String id);

    /**
     * 查找全部
     * @return
     */
    @FindAll
    List<Flow> findAllFlow();

    /**
     * 查找全部
     * @param flowQuery
     * @return
     */
    List<Flow> findFlowList(FlowQuery flowQuery);

    /**
     * 分页查找全部
     * @param flowQuery
     * @return
     */
    Pagination<Flow> findFlowPage(FlowQuery flowQuery);

    /**
     * 流程详情
     * @param flowId
     * @return
     */
    Flow findFlowDef(@NotNull String flowId);

    /**
     * 获取流程数据，剔除开始节点
     * @param flowId
     * @return
     */
    FlowStartNode findFlowRemoveStart(@NotNull String flowId);

    /**
     * 获取流程数据列表，剔除开始节点
     * @param flowQuery
     * @return
     */
    List<FlowStartNode> findFlowRemoveStartList(FlowQuery flowQuery);
}
