package io.wellazo.flow.transition.service;

import io.wellazo.core.page.Pagination;
import io.wellazo.flow.transition.model.TransitionRule;
import io.wellazo.flow.transition.model.TransitionRuleQuery;
import io.wellazo.join.annotation.FindList;
import io.wellazo.join.annotation.FindOne;
import io.wellazo.join.annotation.JoinProvider;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@JoinProvider(model = TransitionRule.class)
public interface TransitionRuleService {

    /**
     * 创建流向规则
     * @param transitionRule 流向规则
     * @return id
     */
    String createTransitionRule(@NotNull @Valid TransitionRule transitionRule);

    /**
     * 批量创建流向规则
     * @param transitionRuleList 流向规则
     */
    void createBatchTransitionRule(@NotNull @Valid List<TransitionRule> transitionRuleList);

    /**
     * 批量修改流向规则
     * @param transitionRuleList 流向规则
     */
    void updateBatchTransitionRule(@NotNull @Valid List<TransitionRule> transitionRuleList);

    /**
     * 根据id批量删除流向规则
     * @param idList id列表
     */
    void deleteBatchTransitionRule(@NotNull @Valid List<String> idList);

    /**
     * 更新流向规则
     * @param transitionRule 流向规则
     */
    void updateTransitionRule(@NotNull @Valid TransitionRule transitionRule);

    /**
     * 查询一个流向规则
     * @param id id
     * @return 流向规则
     */
    @FindOne
    TransitionRule findOne(@NotNull String id);

    /**
     * 根据id列表查询流向规则
     * @param idList id列表
     * @return 流向规则
     */
    @FindList
    List<TransitionRule> findList(@NotNull List<String> idList);

    /**
     * 删除流向规则
     * @param id id
     */
    void deleteTransitionRule(@NotNull String id);

    /**
     * 查询一个流向规则
     * @param id id
     * @return 流向规则
     */
    TransitionRule findTransitionRule(@NotNull String id);

    /**
     * 查询所有流向规则
     * @return 流向规则
     */
    List<TransitionRule> findAllTransitionRule();

    /**
     * 根据条件查询流向规则
     * @param transitionRuleQuery 条件
     * @return 流向规则
     */
    List<TransitionRule> findTransitionRuleList(TransitionRuleQuery transitionRuleQuery);

    /**
     * 根据条件分页查询流向规则
     * @param transitionRuleQuery 条件
     * @return 流向规则
     */
    Pagination<TransitionRule> findTransitionRulePage(TransitionRuleQuery transitionRuleQuery);
}
