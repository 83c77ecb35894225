package io.wellazo.flow.flow.service;

import io.wellazo.core.page.Pagination;
import io.wellazo.flow.flow.model.FlowWorkRelation;
import io.wellazo.flow.flow.model.FlowWorkRelationQuery;
import io.wellazo.join.annotation.FindAll;
import io.wellazo.join.annotation.FindList;
import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.JoinProvider;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 流程与工作项的关系绑定
 */
@JoinProvider(model = FlowWorkRelation.class)
public interface FlowWorkRelationService {
    /**
     * 创建
     * @param flowWorkRelation
     * @return
     */
    String createFlowWorkRelation(@NotNull @Valid FlowWorkRelation flowWorkRelation);

    /**
     * 更新
     * @param flowWorkRelation
     */
    void updateFlowWorkRelation(@NotNull @Valid FlowWorkRelation flowWorkRelation);

    /**
     * 删除
     * @param id
     */
    void deleteFlowWorkRelation(@NotNull String id);

    /**
     * 根据id查找
     * @param id
     * @return
     */
    @FindOne
    FlowWorkRelation findOne(@NotNull String id);

    /**
     * 根据id查找
     * @param idList
     * @return
     */
    @FindList
    List<FlowWorkRelation> findList(List<String> idList);

    /**
     * 根据id查找
     * @param id
     * @return
     */
    FlowWorkRelation findFlowWorkRelation(@NotNull String id);

    /**
     * 查找全部
     * @return
     */
    @FindAll
    List<FlowWorkRelation> findAllFlowWorkRelation();

    /**
     * 查找全部
     * @param flowWorkRelationQuery
     * @return
     */
    List<FlowWorkRelation> findFlowWorkRelationList(FlowWorkRelationQuery flowWorkRelationQuery);

    /**
     * 分页查找全部
     * @param flowWorkRelationQuery
     * @return
     */
    Pagination<FlowWorkRelation> findFlowWorkRelationPage(FlowWorkRelationQuery flowWorkRelationQuery);
}
