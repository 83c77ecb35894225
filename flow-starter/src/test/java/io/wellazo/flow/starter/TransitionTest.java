/*
 * Checks transitions and transition rules end to end. For each entity, one test drives the
 * endpoint paths with call: it creates one record and a batch, updates an existing id and an
 * unknown id, reads by id, all, filtered list and page, then deletes. A second test per entity
 * uses the injected services directly for batch update and batch delete. Transitions point at
 * nodes made with createNode and rules at a flow made with createFlow, and the reads check that
 * those referenced objects come back with their names filled in.
 */
package io.wellazo.flow.starter;

import static org.assertj.core.api.Assertions.assertThat;

import io.wellazo.flow.transition.model.Transition;
import io.wellazo.flow.transition.model.TransitionRule;
import io.wellazo.flow.transition.service.TransitionRuleService;
import io.wellazo.flow.transition.service.TransitionService;

import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Transitions and transition rules, one at a time and in batches. */
class TransitionTest extends FlowServerTestBase {

    @Autowired
    TransitionService transitionService;

    @Autowired
    TransitionRuleService transitionRuleService;

    @Test
    void keepTransitionsWithNodesFilledInAndUpdateCreatesAMissingOne() throws Exception {
        String flowId = createFlow("Bugs");
        createNode("todo", "Todo");
        createNode("done", "Done");
        // The create endpoint answers with the new id, which the later update, find and delete
        // calls reuse.
        String id = call("/transition/createTransition", edge(flowId, "finish", "todo", "done")).asText();
        call("/transition/createBatchTransition", "[" + edge(flowId, "reopen", "done", "todo") + "]");
        call("/transition/updateTransition", edge(flowId, "renamed", "todo", "done").replace("{", "{\"id\":\"" + id + "\","));
        // No transition has the id new-id yet; the check on it below expects this update to have
        // created one under that id.
        call("/transition/updateTransition", edge(flowId, "missing", "todo", "done").replace("{", "{\"id\":\"new-id\","));

        JsonNode transition = call("/transition/findTransition", "id", id);
        assertThat(transition.get("name").asText()).isEqualTo("renamed");
        assertThat(transition.get("fromNode").get("name").asText()).isEqualTo("Todo");
        assertThat(transition.get("toNode").get("name").asText()).isEqualTo("Done");
        assertThat(call("/transition/findTransition", "id", "new-id").get("name").asText()).isEqualTo("missing");
        // Three transitions: finish (now named renamed), reopen from the batch, and missing from
        // the second update.
        assertThat(call("/transition/findAllTransition", "{}")).hasSize(3);
        // The filter matches by substring: open is found in reopen only, not in renamed or
        // missing.
        assertThat(texts(call("/transition/findTransitionList", "{\"name\":\"open\"}"), "name")).containsExactly("reopen");
        JsonNode page = call("/transition/findTransitionPage", "{\"fromNodeId\":\"todo\",\"pageParam\":{\"currentPage\":2,\"pageSize\":1},"
                + "\"orderParams\":[{\"name\":\"name\",\"orderType\":\"asc\"}]}");
        assertThat(page.get("totalRecord").asInt()).isEqualTo(2);
        assertThat(texts(page.get("dataList"), "name")).containsExactly("renamed");

        call("/transition/deleteTransition", "id", id);
        // A deleted id comes back as a JSON null rather than an error.
        assertThat(call("/transition/findTransition", "id", id).isNull()).isTrue();
    }

    @Test
    void changeAndDeleteTransitionsInBatches() throws Exception {
        // The names checked below show this flow brings exactly two transitions, begin and finish.
        String flowId = createGraphFlow("Bugs");
        List<Transition> transitions = transitionService.findAllTransition();
        // The renames stay in memory until the batch update writes them back.
        transitions.forEach(transition -> transition.setName("edited " + transition.getName()));
        transitionService.updateBatchTransition(transitions);
        assertThat(transitionService.findAllTransition()).extracting(Transition::getName)
                .containsExactlyInAnyOrder("edited begin", "edited finish");

        transitionService.deleteBatchTransition(List.of(transitions.get(0).getId()));
        // Deleting by the first id leaves only the second transition.
        assertThat(transitionService.findAllTransition()).extracting(Transition::getId).containsExactly(transitions.get(1).getId());
    }

    /**
     * A null id leaves the id property out so that creation assigns one; every rule built here has
     * ruleType allocate, creator u1 and allocation user u2.
     */
    private String rule(String id, String name, String flowId, String transitionId) {
        return "{" + (id == null ? "" : "\"id\":\"" + id + "\",") + "\"name\":\"" + name + "\",\"flow\":{\"id\":\"" + flowId
                + "\"},\"transition\":{\"id\":\"" + transitionId + "\"},\"ruleType\":\"allocate\",\"createUser\":{\"id\":\"u1\"},"
                + "\"allocationUser\":{\"id\":\"u2\"}}";
    }

    @Test
    void keepTransitionRulesWithFlowFilledInAndUpdateCreatesAMissingOne() throws Exception {
        String flowId = createFlow("Bugs");
        // The transition ids t1 and t2 are plain values here; no transition with them is created
        // in this test.
        String id = call("/transitionRule/createTransitionRule", rule(null, "first", flowId, "t1")).asText();
        call("/transitionRule/createBatchTransitionRule", "[" + rule(null, "second", flowId, "t2") + "]");
        call("/transitionRule/updateTransitionRule", rule(id, "renamed", flowId, "t1"));
        call("/transitionRule/updateTransitionRule", rule("new-id", "missing", flowId, "t1"));

        JsonNode rule = call("/transitionRule/findTransitionRule", "id", id);
        assertThat(rule.get("name").asText()).isEqualTo("renamed");
        // Only the flow id was sent, yet the flow comes back with its name.
        assertThat(rule.get("flow").get("name").asText()).isEqualTo("Bugs");
        assertThat(rule.get("transition").get("id").asText()).isEqualTo("t1");
        assertThat(rule.get("allocationUser").get("id").asText()).isEqualTo("u2");
        assertThat(call("/transitionRule/findTransitionRule", "id", "new-id").get("name").asText()).isEqualTo("missing");
        // Three rules: renamed, second from the batch, and missing from the update with the
        // unknown id.
        assertThat(call("/transitionRule/findAllTransitionRule", "{}")).hasSize(3);
        JsonNode list = call("/transitionRule/findTransitionRuleList", "{\"transitionId\":\"t2\"}");
        assertThat(texts(list, "name")).containsExactly("second");
        assertThat(list.get(0).get("flow").get("name").asText()).isEqualTo("Bugs");
        // Both renamed and missing point at t1, so the page counts two.
        assertThat(call("/transitionRule/findTransitionRulePage", "{\"transitionId\":\"t1\"}").get("totalRecord").asInt()).isEqualTo(2);

        call("/transitionRule/deleteTransitionRule", "id", id);
        assertThat(call("/transitionRule/findTransitionRule", "id", id).isNull()).isTrue();
    }

    @Test
    void changeAndDeleteTransitionRulesInBatches() throws Exception {
        String flowId = createFlow("Bugs");
        // Rules are read from the same JSON into TransitionRule objects and created through the
        // service, skipping the endpoints.
        transitionRuleService.createBatchTransitionRule(List.of(
                objectMapper.readValue(rule(null, "first", flowId, "t1"), TransitionRule.class),
                objectMapper.readValue(rule(null, "second", flowId, "t2"), TransitionRule.class)));
        List<TransitionRule> rules = transitionRuleService.findAllTransitionRule();
        rules.forEach(rule -> rule.setRuleType("notify"));
        transitionRuleService.updateBatchTransitionRule(rules);
        // containsOnly passes only if every rule now has notify in place of allocate.
        assertThat(transitionRuleService.findAllTransitionRule()).extracting(TransitionRule::getRuleType).containsOnly("notify");

        transitionRuleService.deleteBatchTransitionRule(List.of(rules.get(0).getId()));
        assertThat(transitionRuleService.findAllTransitionRule()).extracting(TransitionRule::getId)
                .containsExactly(rules.get(1).getId());
    }
}
