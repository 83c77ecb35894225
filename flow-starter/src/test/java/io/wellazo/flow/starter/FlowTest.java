package io.wellazo.flow.starter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/** Flows: the start, create, update, the default flow, delete, the finders and the definitions. */
class FlowTest extends FlowServerTestBase {

    @Test
    void serverAnswersRoutesAgainstPostgres() throws Exception {
        // An empty database answers an empty array rather than null, which shows the routes and
        // the database connection are both up.
        assertThat(call("/flow/findAllFlow", "{}").isArray()).isTrue();
    }

    @Test
    void createFlowStoresItAndRefusesOneWithoutName() throws Exception {
        String flowId = createFlow("Bugs");
        JsonNode flow = call("/flow/findFlow", "id", flowId);
        assertThat(flow.get("name").asText()).isEqualTo("Bugs");
        // A flow created without a group is given the group system.
        assertThat(flow.get("group").asText()).isEqualTo("system");

        // This request is posted directly, because call would require a code 0 answer; the missing
        // name must give 400 and leave the table at one row.
        mockMvc.perform(post("/flow/createFlow").contentType(MediaType.APPLICATION_JSON).content("{\"desc\":\"no name\"}"))
                .andExpect(status().isBadRequest());
        assertThat(count("flow")).isEqualTo(1);
    }

    @Test
    void updateFlowWritesOverTheStoredOne() throws Exception {
        String flowId = createFlow("Bugs");
        call("/flow/updateFlow", "{\"id\":\"" + flowId + "\",\"name\":\"Issues\",\"desc\":\"all issues\"}");
        JsonNode flow = call("/flow/findFlow", "id", flowId);
        assertThat(flow.get("name").asText()).isEqualTo("Issues");
        assertThat(flow.get("desc").asText()).isEqualTo("all issues");
    }

    @Test
    void setDefaultFlowLeavesExactlyOneDefault() throws Exception {
        String first = createFlow("First");
        String second = createFlow("Second");
        // The test requires that setting a second default clears the first, so the defaults filter
        // finds only second.
        call("/flow/setDefaultFlow", "flowId", first);
        call("/flow/setDefaultFlow", "flowId", second);

        JsonNode defaults = call("/flow/findFlowList", "{\"defaults\":1}");
        assertThat(defaults).hasSize(1);
        assertThat(defaults.get(0).get("id").asText()).isEqualTo(second);
        assertThat(call("/flow/findFlow", "id", first).get("defaults").asInt()).isZero();
    }

    @Test
    void deleteFlowRemovesItsNodeLinksAndTransitions() throws Exception {
        // Both graph flows share the same three nodes, so deleting one must leave the other's
        // links and transitions untouched.
        String kept = createGraphFlow("Kept");
        String flowId = createGraphFlow("Deleted");
        call("/flow/deleteFlow", "id", flowId);

        assertThat(call("/flow/findFlow", "id", flowId).isNull()).isTrue();
        // Because DISTINCT flow_id leaves only kept, every row of the deleted flow must be gone,
        // not just some of them.
        assertThat(jdbcTemplate.queryForList("SELECT DISTINCT flow_id FROM state_node_flow", String.class)).containsExactly(kept);
        assertThat(jdbcTemplate.queryForList("SELECT DISTINCT flow_id FROM transition", String.class)).containsExactly(kept);
    }

    @Test
    void findFlowsByNameAndPageCountsTheDomainsUsingEach() throws Exception {
        String bugs = createGraphFlow("Bugs");
        createFlow("Tasks");
        // The links point at made-up flow ids x and y and name bugs only as globalFlowId;
        // projectNum counts the links by that field, giving 2 for Bugs.
        call("/dmFlow/createDmFlow", "{\"domainId\":\"d1\",\"flow\":{\"id\":\"x\"},\"globalFlowId\":\"" + bugs + "\"}");
        call("/dmFlow/createDmFlow", "{\"domainId\":\"d2\",\"flow\":{\"id\":\"y\"},\"globalFlowId\":\"" + bugs + "\"}");

        assertThat(call("/flow/findAllFlow", "{}")).hasSize(2);
        // The name filter matches a substring: ug finds Bugs and not Tasks.
        JsonNode found = call("/flow/findFlowList", "{\"name\":\"ug\"}");
        assertThat(found).hasSize(1);
        assertThat(found.get(0).get("id").asText()).isEqualTo(bugs);

        // Page 1 of size 1, ordered by name ascending: of Bugs and Tasks, Bugs comes first, giving
        // 2 records over 2 pages.
        JsonNode page = call("/flow/findFlowPage", "{\"pageParam\":{\"currentPage\":1,\"pageSize\":1},"
                + "\"orderParams\":[{\"name\":\"name\",\"orderType\":\"asc\"}]}");
        assertThat(page.get("totalRecord").asInt()).isEqualTo(2);
        assertThat(page.get("totalPage").asInt()).isEqualTo(2);
        assertThat(page.get("dataList").get(0).get("name").asText()).isEqualTo("Bugs");
        assertThat(page.get("dataList").get(0).get("projectNum").asInt()).isEqualTo(2);
    }

    @Test
    void findFlowDefGivesNodeLinksNodesAndTransitions() throws Exception {
        String flowId = createGraphFlow("Bugs");
        JsonNode flow = call("/flow/findFlowDef", "id", flowId);

        assertThat(flow.get("nodeFlowList")).hasSize(3);
        assertThat(texts(flow.get("nodeFlowList"), "nodeStatus")).containsExactlyInAnyOrder("START", "TODO", "DONE");
        assertThat(texts(flow.get("stateNodeList"), "name")).containsExactlyInAnyOrder("Start", "Todo", "Done");
        assertThat(texts(flow.get("transitionList"), "name")).containsExactlyInAnyOrder("begin", "finish");
        // Each transition carries its from node filled in with a name, not only an id.
        assertThat(flow.get("transitionList").get(0).get("fromNode").get("name").isTextual()).isTrue();
    }

    @Test
    void findFlowRemoveStartTakesTheStartNodeOutAndNamesTheNextOne() throws Exception {
        String flowId = createGraphFlow("Bugs");
        JsonNode flow = call("/flow/findFlowRemoveStart", "id", flowId);

        assertThat(flow.get("startNode").get("node").get("id").asText()).isEqualTo("todo");
        assertThat(texts(flow.get("nodeFlowList"), "nodeStatus")).containsExactlyInAnyOrder("TODO", "DONE");
        assertThat(texts(flow.get("transitionList"), "name")).containsExactly("finish");

        JsonNode list = call("/flow/findFlowRemoveStartList", "{\"name\":\"Bugs\"}");
        assertThat(list).hasSize(1);
        assertThat(list.get(0).get("startNode").get("node").get("id").asText()).isEqualTo("todo");
    }
}
