/*
 * Sets up shared helpers for the server tests: requests go through MockMvc, table checks through
 * JdbcTemplate. The call helpers post a request, require HTTP 200 and a result code of 0, and
 * answer the data node; the create helpers build flows, nodes and a three-node graph on top of
 * them, and the string helpers write JSON bodies by concatenation.
 */
package io.wellazo.flow.starter;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** The application as FlowServerApplication starts it, against the database test, emptied before each test. */
@SpringBootTest(classes = FlowServerApplication.class,
        properties = "spring.datasource.url=jdbc:postgresql://localhost:5432/test")
@AutoConfigureMockMvc
abstract class FlowServerTestBase {

    @Autowired
    MockMvc mockMvc;

    @Autowired
    ObjectMapper objectMapper;

    @Autowired
    JdbcTemplate jdbcTemplate;

    @BeforeEach
    void emptyTables() {
        // One TRUNCATE over all eight tables empties them together; a table added to the server
        // must be added here, or its rows will leak from one test into the next.
        jdbcTemplate.execute("TRUNCATE flow, dm_flow, flow_work_relation, state_node, state_node_flow,"
                + " state_node_work_relation, transition, transition_rule");
    }

    /** POSTs a JSON body and answers the data of a code 0 Result. */
    JsonNode call(String path, Object body) throws Exception {
        // A String body is sent as it is, so callers may pass hand-written JSON; any other object
        // is serialised with the application's ObjectMapper.
        String json = body instanceof String ? (String) body : objectMapper.writeValueAsString(body);
        return data(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** POSTs one request parameter and answers the data of a code 0 Result. */
    JsonNode call(String path, String name, String value) throws Exception {
        return data(post(path).param(name, value));
    }

    private JsonNode data(MockHttpServletRequestBuilder request) throws Exception {
        // A failed request or a code other than 0 fails the test here, before anything is parsed.
        String answer = mockMvc.perform(request)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        // If data is JSON null, Jackson's get returns a NullNode whose isNull() is true, which the
        // tests use to check deletions; a missing data field would give Java null instead.
        return objectMapper.readTree(answer).get("data");
    }

    String createFlow(String name) throws Exception {
        return call("/flow/createFlow", "{\"name\":\"" + name + "\"}").asText();
    }

    String createNode(String id, String name) throws Exception {
        return call("/stateNode/createStateNode", "{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}").asText();
    }

    /**
     * The type is 1 for a START link and 2 for every other status; ids and status are pasted in
     * unescaped, so they must contain no quotes.
     */
    String nodeFlow(String flowId, String nodeId, String nodeStatus) {
        return "{\"node\":{\"id\":\"" + nodeId + "\"},\"flow\":{\"id\":\"" + flowId + "\"},\"nodeStatus\":\"" + nodeStatus
                + "\",\"type\":" + ("START".equals(nodeStatus) ? 1 : 2) + "}";
    }

    /**
     * Every edge leaves port out and enters port in.
     */
    String edge(String flowId, String name, String fromNodeId, String toNodeId) {
        return "{\"name\":\"" + name + "\",\"flow\":{\"id\":\"" + flowId + "\"},\"fromNode\":{\"id\":\"" + fromNodeId
                + "\"},\"fromPortId\":\"out\",\"toNode\":{\"id\":\"" + toNodeId + "\"},\"toPortId\":\"in\"}";
    }

    /** A flow start → todo → done saved in one call, the node links first START, then TODO, DONE. */
    String createGraphFlow(String name) throws Exception {
        String flowId = createFlow(name);
        // The three nodes are shared by all graph flows; they are created only when start is
        // missing, so a second call in the same test reuses them instead of creating duplicate
        // ids.
        if (call("/stateNode/findStateNode", "id", "start").isNull()) {
            createNode("start", "Start");
            createNode("todo", "Todo");
            createNode("done", "Done");
        }
        call("/stateNode/createBatchNodesAndEdges", "{\"flowId\":\"" + flowId + "\",\"nodeFlows\":["
                + nodeFlow(flowId, "start", "START") + "," + nodeFlow(flowId, "todo", "TODO") + ","
                + nodeFlow(flowId, "done", "DONE") + "],\"edges\":[" + edge(flowId, "begin", "start", "todo") + ","
                + edge(flowId, "finish", "todo", "done") + "]}");
        return flowId;
    }

    /** The given field of each element of a JSON array. */
    List<String> texts(JsonNode array, String field) {
        List<String> texts = new ArrayList<>();
        // An element without the field makes get return null, and asText then throws a
        // NullPointerException.
        array.forEach(element -> texts.add(element.get(field).asText()));
        return texts;
    }

    int count(String table) {
        // Answers the current number of rows in the table, read straight from the database rather
        // than through the server.
        return jdbcTemplate.queryForObject("SELECT count(*) FROM " + table, Integer.class);
    }
}
