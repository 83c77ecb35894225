/*
 * Checks the domain-flow links over HTTP and through DmFlowService: creating, updating, finding
 * and deleting links with their flow filled in, seeding a domain from the default flow, and
 * cloning a flow into a domain. Each test starts from empty tables, builds flows through the base
 * class helpers, then checks the answers and the row counts.
 */
package io.wellazo.flow.starter;

import static org.assertj.core.api.Assertions.assertThat;

import io.wellazo.flow.flow.model.DmFlowQuery;
import io.wellazo.flow.flow.model.Flow;
import io.wellazo.flow.flow.service.DmFlowService;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Links of domains to flows, and a domain's copy of the default flow. */
class DmFlowTest extends FlowServerTestBase {

    @Autowired
    DmFlowService dmFlowService;

    @Test
    void keepDomainFlowLinksWithTheFlowFilledIn() throws Exception {
        String flowId = createFlow("Bugs");
        // The link is created with the flow given only by id, so the finders below must fill in
        // its name themselves.
        String id = call("/dmFlow/createDmFlow", "{\"domainId\":\"d1\",\"flow\":{\"id\":\"" + flowId + "\"}}").asText();
        call("/dmFlow/createDmFlow", "{\"domainId\":\"d2\",\"flow\":{\"id\":\"" + flowId + "\"}}");
        // The update sends the full link with workNum set to 3, which findDmFlow must then return.
        call("/dmFlow/updateDmFlow", "{\"id\":\"" + id + "\",\"domainId\":\"d1\",\"workNum\":3,\"flow\":{\"id\":\"" + flowId + "\"}}");

        JsonNode dmFlow = call("/dmFlow/findDmFlow", "id", id);
        assertThat(dmFlow.get("workNum").asInt()).isEqualTo(3);
        assertThat(dmFlow.get("flow").get("name").asText()).isEqualTo("Bugs");
        assertThat(call("/dmFlow/findAllDmFlow", "{}")).hasSize(2);
        JsonNode list = call("/dmFlow/findDmFlowList", "{\"domainId\":\"d2\"}");
        assertThat(texts(list, "domainId")).containsExactly("d2");
        assertThat(list.get(0).get("flow").get("name").asText()).isEqualTo("Bugs");
        // Both links point at the same flow, so paging by flowId counts 2 records.
        JsonNode page = call("/dmFlow/findDmFlowPage", "{\"flowId\":\"" + flowId + "\"}");
        assertThat(page.get("totalRecord").asInt()).isEqualTo(2);
        assertThat(page.get("dataList").get(0).get("flow").get("name").asText()).isEqualTo("Bugs");

        call("/dmFlow/deleteDmFlow", "id", id);
        assertThat(call("/dmFlow/findDmFlow", "id", id).isNull()).isTrue();
    }

    @Test
    void initDmFlowGivesADomainOneCopyOfTheDefaultFlow() throws Exception {
        String flowId = createGraphFlow("Default");
        createFlow("Other");
        call("/flow/setDefaultFlow", "flowId", flowId);

        // initDmFlow runs twice for d1; the assertions show that the second call adds neither a
        // second link nor a second copy.
        call("/dmFlow/initDmFlow", "domainId", "d1");
        call("/dmFlow/initDmFlow", "domainId", "d1");

        DmFlowQuery dmFlowQuery = new DmFlowQuery();
        dmFlowQuery.setDomainId("d1");
        assertThat(dmFlowService.findDmFlowList(dmFlowQuery)).hasSize(1);
        assertThat(dmFlowService.existDmFlow(dmFlowQuery).getGlobalFlowId()).isEqualTo(flowId);
        // Three flows: Default, Other and the single copy made for d1.
        assertThat(count("flow")).isEqualTo(3);
        dmFlowQuery.setDomainId("d2");
        // A domain that was never initialised has no link, so existDmFlow answers null.
        assertThat(dmFlowService.existDmFlow(dmFlowQuery)).isNull();
    }

    @Test
    void cloneFlowByIdCopiesNodesAndTransitionsForTheDomain() throws Exception {
        String flowId = createGraphFlow("Bugs");
        // cloneFlowById copies the graph flow into a new flow for d1 and records a link whose
        // globalFlowId points back to the source.
        Flow copy = dmFlowService.cloneFlowById(flowId, "d1");

        assertThat(copy.getId()).isNotEqualTo(flowId);
        JsonNode flow = call("/flow/findFlowDef", "id", copy.getId());
        assertThat(flow.get("name").asText()).isEqualTo("Bugs");
        assertThat(flow.get("defaults").asInt()).isZero();
        assertThat(texts(flow.get("nodeFlowList"), "nodeStatus")).containsExactlyInAnyOrder("START", "TODO", "DONE");
        assertThat(texts(flow.get("transitionList"), "name")).containsExactlyInAnyOrder("begin", "finish");
        // Six links: three for the source flow and three copied for the new one.
        assertThat(count("state_node_flow")).isEqualTo(6);
        JsonNode dmFlow = call("/dmFlow/findAllDmFlow", "{}").get(0);
        assertThat(dmFlow.get("domainId").asText()).isEqualTo("d1");
        assertThat(dmFlow.get("flow").get("id").asText()).isEqualTo(copy.getId());
        assertThat(dmFlow.get("globalFlowId").asText()).isEqualTo(flowId);
    }
}
