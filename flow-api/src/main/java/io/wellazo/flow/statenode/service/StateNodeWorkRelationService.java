package io.wellazo.flow.statenode.service;

import io.wellazo.core.page.Pagination;
import io.wellazo.flow.statenode.model.StateNodeWorkRelation;
import io.wellazo.flow.statenode.model.StateNodeWorkRelationQuery;
import io.wellazo.join.annotation.FindAll;
import io.wellazo.join.annotation.FindList;
import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.JoinProvider;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 状态节点与工作项的关系
 */
@JoinProvider(model = StateNodeWorkRelation.class)
public interface StateNodeWorkRelationService {
    /**
     * 创建
     * @param stateNodeWorkRelation
     * @return
     */
    String createStateNodeWorkRelation(@NotNull @Valid StateNodeWorkRelation stateNodeWorkRelation);

    /**
     * 更新
     * @param stateNodeWorkRelation
     */
    void updateStateNodeWorkRelation(@NotNull @Valid StateNodeWorkRelation stateNodeWorkRelation);

    /**
     * 删除
     * @param id
     */
    void deleteStateNodeWorkRelation(@NotNull String id);

    /**
     * 根据id查找
     * @param id
     * @return
     */
    @FindOne
    StateNodeWorkRelation findOne(@NotNull String id);

    /**
     * 根据id查找
     * @param idList
     * @return
     */
    @FindList
    List<StateNodeWorkRelation> findList(List<String> idList);

    /**
     * 根据id查找
     * @param id
     * @return
     */
    StateNodeWorkRelation findStateNodeWorkRelation(@NotNull String id);

    /**
     * 查找全部
     * @return
     */
    @FindAll
    List<StateNodeWorkRelation> findAllStateNodeWorkRelation();

    /**
     * 查找全部
     * @param stateNodeWorkRelationQuery
     * @return
     */
    List<StateNodeWorkRelation> findStateNodeWorkRelationList(StateNodeWorkRelationQuery stateNodeWorkRelationQuery);

    /**
     * 分页查找全部
     * @param stateNodeWorkRelationQuery
     * @return
     */
    Pagination<StateNodeWorkRelation> findStateNodeWorkRelationPage(StateNodeWorkRelationQuery stateNodeWorkRelationQuery);
}
