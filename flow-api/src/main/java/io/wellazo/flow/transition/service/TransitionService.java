/*
 * Declares single and batch create, update and delete operations for transitions, plus lookups by
 * id, listing, filtered queries and paging, with Bean Validation constraints on the arguments.
 */
package io.wellazo.flow.transition.service;

import io.wellazo.core.page.Pagination;
import io.wellazo.flow.transition.model.Transition;
import io.wellazo.flow.transition.model.TransitionQuery;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 转换service
 */
public interface TransitionService {
    String createTransition(@NotNull @Valid Transition transition);  //创建转换

    void createBatchTransition(@NotNull @Valid List<Transition> transitionList);

    void updateBatchTransition(@NotNull @Valid List<Transition> transitionList);

    void deleteBatchTransition(@NotNull @Valid List<String> idList);

    void updateTransition(@NotNull @Valid Transition transition);  // 更新转换

    void deleteTransition(@NotNull String id);  // 删除转换

    Transition findTransition(@NotNull String id);                 // id查询转换

    List<Transition> findAllTransition();                        // 查询所有转换

    List<Transition> findTransitionList(TransitionQuery transitionQuery); //条件查询

    Pagination<Transition> findTransitionPage(TransitionQuery transitionQuery);  //分页查询
}
