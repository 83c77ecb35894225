package io.wellazo.flow.flow.service;

import io.wellazo.core.page.Pagination;
import io.wellazo.flow.flow.model.DmFlow;
import io.wellazo.flow.flow.model.DmFlowQuery;
import io.wellazo.flow.flow.model.Flow;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 领域和流程的关系
 */
public interface DmFlowService {
    /**
     * 创建
     * @param dmFlow
     * @return
     */
    String createDmFlow(@NotNull @Valid DmFlow dmFlow);

    /**
     * 更新
     * @param dmFlow
     */
    void updateDmFlow(@NotNull @Valid DmFlow dmFlow);

    /**
     * 删除
     * @param id
     */
    void deleteDmFlow(@NotNull String id);

    /**
     * 根据id查找
     * @param id
     * @return
     */
    DmFlow findOne(@NotNull String id);

    /**
     * 根据id查找
     * @param idList
     * @return
     */
    List<DmFlow> findList(List<String> idList);

    /**
     * 根据id查找
     * @param id
     * @return
     */
    DmFlow findDmFlow(@NotNull String id);

    /**
     * 查找全部
     * @return
     */
    List<DmFlow> findAllDmFlow();

    /**
     * 查找全部
     * @param dmFlowQuery
     * @return
     */
    List<DmFlow> findDmFlowList(DmFlowQuery dmFlowQuery);

    /**
     * 分页查找全部
     * @param dmFlowQuery
     * @return
     */
    Pagination<DmFlow> findDmFlowPage(DmFlowQuery dmFlowQuery);

    /**
     * 初始化流程
     * @param domainId
     */
    void initDmFlow(@NotNull String domainId);

    /**
     * 复制流程
     * @param flowId
     * @param domainId
     * @return
     */
    Flow cloneFlowById(String flowId,String domainId);

    /**
     * 判断有没有
     * @param dmFlowQuery
     * @return
     */
     DmFlow existDmFlow(DmFlowQuery dmFlowQuery);
}
