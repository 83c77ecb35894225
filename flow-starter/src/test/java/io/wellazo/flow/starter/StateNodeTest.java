package io.wellazo.flow.starter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import io.wellazo.core.exception.SystemException;
import io.wellazo.flow.flow.model.Flow;
import io.wellazo.flow.statenode.model.StateNode;
import io.wellazo.flow.statenode.model.StateNodeFlow;
import io.wellazo.flow.statenode.model.StateNodeFlowQuery;
import io.wellazo.flow.statenode.service.StateNodeFlowService;
import io.wellazo.flow.statenode.service.StateNodeService;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

/** State nodes, a flow's graph, node links, and the links of nodes and flows to work items. */
class StateNodeTest extends FlowServerTestBase {

    @Autowired
    StateNodeService stateNodeService;

    @Autowired
    StateNodeFlowService stateNodeFlowService;

    @Test
    void keepStateNodes() throws Exception {
        // Without an id in the body, the server assigns one and answers it.
        String id = call("/stateNode/createStateNode", "{\"name\":\"Todo\"}").asText();
        call("/stateNode/updateNode", "{\"id\":\"" + id + "\",\"name\":\"Doing\"}");
        assertThat(call("/stateNode/findStateNode", "id", id).get("name").asText()).isEqualTo("Doing");
        call("/stateNode/deleteNodeId", "id", id);
        assertThat(call("/stateNode/findStateNode", "id", id).isNull()).isTrue();
    }

    @Test
    void listStateNodesByNameWithoutTheStartNodeAndCountWorkItems() throws Exception {
        // No node in this test is linked to any flow, yet excludeStartNode still drops the node
        // created as start.
        createNode("start", "Start");
        String todo = createNode("todo", "Todo");
        createNode("done", "Done");
        call("/stateNodeWorkRelation/createStateNodeWorkRelation", "{\"nodeId\":\"" + todo + "\",\"workId\":\"w1\"}");
        call("/stateNodeWorkRelation/createStateNodeWorkRelation", "{\"nodeId\":\"" + todo + "\",\"workId\":\"w2\"}");

        assertThat(call("/stateNode/findAllStateNode", "{}")).hasSize(3);
        assertThat(texts(call("/stateNode/findStateNodeList", "{\"name\":\"Todo\"}"), "id")).containsExactly("todo");
        assertThat(texts(call("/stateNode/findStateNodeList", "{\"excludeStartNode\":true}"), "id"))
                .containsExactlyInAnyOrder("todo", "done");
        JsonNode page = call("/stateNode/findStateNodePage", "{\"excludeStartNode\":true,"
                + "\"orderParams\":[{\"name\":\"name\",\"orderType\":\"desc\"}]}");
        assertThat(page.get("totalRecord").asInt()).isEqualTo(2);
        assertThat(texts(page.get("dataList"), "workNum")).containsExactly("2", "0");
    }

    @Test
    void saveAGraphAndSaveItAgainReplacesIt() throws Exception {
        String flowId = createGraphFlow("Bugs");
        // A body that has nodeFlows but no edges field.
        String withoutEdges = "{\"flowId\":\"" + flowId + "\",\"nodeFlows\":[" + nodeFlow(flowId, "start", "START") + "]}";
        // This request fails with a NullPointerException at its root, and the checks after it show
        // the stored graph is unchanged: two transitions and three links.
        assertThatThrownBy(() -> mockMvc.perform(post("/stateNode/updateBatchNodesAndEdges")
                .contentType(MediaType.APPLICATION_JSON).content(withoutEdges))).hasRootCauseInstanceOf(NullPointerException.class);
        assertThat(texts(call("/flow/findFlowDef", "id", flowId).get("transitionList"), "name")).hasSize(2);
        assertThat(count("state_node_flow")).isEqualTo(3);

        call("/stateNode/updateBatchNodesAndEdges", "{\"flowId\":\"" + flowId + "\",\"nodeFlows\":["
                + nodeFlow(flowId, "start", "START") + "," + nodeFlow(flowId, "done", "DONE") + "],\"edges\":["
                + edge(flowId, "skip", "start", "done") + "]}");

        JsonNode flow = call("/flow/findFlowDef", "id", flowId);
        assertThat(texts(flow.get("nodeFlowList"), "nodeStatus")).containsExactlyInAnyOrder("START", "DONE");
        assertThat(texts(flow.get("transitionList"), "name")).containsExactly("skip");
    }

    @Test
    void deleteNodeWithEdges() throws Exception {
        String flowId = createGraphFlow("Bugs");
        JsonNode edges = call("/transition/findTransitionList", "{\"flowId\":\"" + flowId + "\",\"fromNodeId\":\"todo\"}");
        // Without edgeIds the request fails with a NullPointerException, and done is still found
        // afterwards.
        assertThatThrownBy(() -> mockMvc.perform(post("/stateNode/deleteNodeWithEdges").contentType(MediaType.APPLICATION_JSON)
                .content("{\"nodeId\":\"done\"}"))).hasRootCauseInstanceOf(NullPointerException.class);
        assertThat(call("/stateNode/findStateNode", "id", "done").isNull()).isFalse();
        // Passing finish's id deletes the node and that edge together, which leaves only begin.
        call("/stateNode/deleteNodeWithEdges", "{\"nodeId\":\"done\",\"edgeIds\":[\"" + edges.get(0).get("id").asText() + "\"]}");

        assertThat(call("/stateNode/findStateNode", "id", "done").isNull()).isTrue();
        assertThat(texts(call("/transition/findAllTransition", "{}"), "name")).containsExactly("begin");
    }

    @Test
    void findStartNodeOfEachFlowAndErrorWhenThereIsNone() throws Exception {
        String flowId = createGraphFlow("Bugs");
        String other = createFlow("Other");
        createNode("open", "Open");
        // A second flow with a single START link and an empty edges array.
        call("/stateNode/createBatchNodesAndEdges", "{\"flowId\":\"" + other + "\",\"nodeFlows\":["
                + nodeFlow(other, "open", "START") + "],\"edges\":[]}");

        assertThat(call("/stateNode/findStartNode", "flowId", flowId).get("name").asText()).isEqualTo("Start");
        assertThat(call("/stateNode/findStartNode", "flowId", other).get("name").asText()).isEqualTo("Open");
        String empty = createFlow("Empty");
        // A flow with no START link makes the lookup fail, with a SystemException as its root
        // cause.
        assertThatThrownBy(() -> mockMvc.perform(post("/stateNode/findStartNode").param("flowId", empty)))
                .hasRootCauseInstanceOf(SystemException.class).hasRootCauseMessage("start node not unique.");
    }

    @Test
    void findToNodeListOfANodeLink() throws Exception {
        String flowId = createGraphFlow("Bugs");
        JsonNode links = call("/stateNodeFlow/findStateNodeFlowList", "{\"flowId\":\"" + flowId + "\",\"nodeId\":\"todo\"}");
        JsonNode toNodes = call("/stateNode/findToNodeList", "nodeId", links.get(0).get("id").asText());
        assertThat(texts(toNodes, "name")).containsExactly("Done");
    }

    @Test
    void findStateNodeOfAFlowByStatus() throws Exception {
        String flowId = createGraphFlow("Bugs");
        // A second graph flow links the same nodes, so the lookup must filter by flow as well as
        // by status to find exactly one.
        createGraphFlow("Other");
        assertThat(stateNodeService.findStateNode(flowId, "TODO").getName()).isEqualTo("Todo");
        // No link has status LOST, and the lookup reports this with the message state node not
        // unique.
        assertThatThrownBy(() -> stateNodeService.findStateNode(flowId, "LOST")).hasMessage("state node not unique.");
    }

    @Test
    void listNodeLinksByFlowStatusOrTypeFilledIn() throws Exception {
        String flowId = createGraphFlow("Bugs");
        String other = createGraphFlow("Other");

        // type 1 selects the START links, narrowed to one flow by inFlowIds; the answer has its
        // node and flow filled in with names.
        JsonNode starts = call("/stateNodeFlow/findStateNodeFlowList", "{\"type\":1,\"inFlowIds\":[\"" + flowId + "\"]}");
        assertThat(starts).hasSize(1);
        assertThat(starts.get(0).get("node").get("name").asText()).isEqualTo("Start");
        assertThat(starts.get(0).get("flow").get("name").asText()).isEqualTo("Bugs");
        JsonNode ends = call("/stateNodeFlow/findStateNodeFlowList", "{\"inNodeStatus\":[\"TODO\",\"DONE\"],\"flowId\":\"" + other + "\"}");
        assertThat(texts(ends, "nodeStatus")).containsExactlyInAnyOrder("TODO", "DONE");
        // Without a flow filter, status START matches one link in each of the two flows.
        assertThat(call("/stateNodeFlow/findStateNodeFlowList", "{\"nodeStatus\":\"START\"}")).hasSize(2);
    }

    @Test
    void keepNodeLinksOneAtATime() throws Exception {
        // The link is built from model objects that carry only ids for node and flow, since the
        // service takes models rather than entities.
        String flowId = createFlow("Bugs");
        StateNode node = new StateNode();
        node.setId(createNode("todo", "Todo"));
        Flow flow = new Flow();
        flow.setId(flowId);
        StateNodeFlow stateNodeFlow = new StateNodeFlow();
        stateNodeFlow.setNode(node);
        stateNodeFlow.setFlow(flow);
        stateNodeFlow.setNodeStatus("TODO");
        // The service answers the new link's id, which is then set on the same object so that the
        // update targets that row.
        String id = stateNodeFlowService.createStateNodeFlow(stateNodeFlow);

        stateNodeFlow.setId(id);
        stateNodeFlow.setNodeStatus("DOING");
        stateNodeFlowService.updateStateNodeFlow(stateNodeFlow);
        StateNodeFlow found = stateNodeFlowService.findOne(id);
        assertThat(found.getNodeStatus()).isEqualTo("DOING");
        assertThat(found.getNode().getId()).isEqualTo("todo");
        assertThat(found.getFlow().getId()).isEqualTo(flowId);
        // findList takes a list of ids and answers the links it finds for them.
        assertThat(stateNodeFlowService.findList(java.util.List.of(id))).hasSize(1);
        StateNodeFlowQuery query = new StateNodeFlowQuery();
        query.setFlowId(flowId);
        assertThat(stateNodeFlowService.findStateNodeFlowList(query).get(0).getNode().getName()).isEqualTo("Todo");

        stateNodeFlowService.deleteStateNodeFlow(id);
        // After the delete, findOne answers null rather than throwing.
        assertThat(stateNodeFlowService.findOne(id)).isNull();
    }

    @Test
    void keepNodeWorkItemLinks() throws Exception {
        String path = "/stateNodeWorkRelation/";
        String id = call(path + "createStateNodeWorkRelation", "{\"nodeId\":\"todo\",\"stateNodeId\":\"s1\",\"workId\":\"w1\"}").asText();
        call(path + "createStateNodeWorkRelation", "{\"nodeId\":\"done\",\"workId\":\"w2\"}");
        call(path + "updateStateNodeWorkRelation", "{\"id\":\"" + id + "\",\"nodeId\":\"todo\",\"workId\":\"w3\"}");

        assertThat(call(path + "findStateNodeWorkRelation", "id", id).get("workId").asText()).isEqualTo("w3");
        assertThat(call(path + "findAllStateNodeWorkRelation", "{}")).hasSize(2);
        assertThat(texts(call(path + "findStateNodeWorkRelationList", "{\"nodeId\":\"done\"}"), "workId")).containsExactly("w2");
        // Paging by workId w3 finds only the updated relation.
        JsonNode page = call(path + "findStateNodeWorkRelationPage", "{\"workId\":\"w3\"}");
        assertThat(page.get("totalRecord").asInt()).isEqualTo(1);
        call(path + "deleteStateNodeWorkRelation", "id", id);
        assertThat(call(path + "findAllStateNodeWorkRelation", "{}")).hasSize(1);
    }

    @Test
    void keepFlowWorkItemLinks() throws Exception {
        String path = "/flowWorkRelation/";
        // As with the node relations, f1 and f2 are not real flows; the links are kept as given.
        String id = call(path + "createFlowWorkRelation", "{\"flowId\":\"f1\",\"workId\":\"w1\"}").asText();
        call(path + "createFlowWorkRelation", "{\"flowId\":\"f2\",\"workId\":\"w2\"}");
        call(path + "updateFlowWorkRelation", "{\"id\":\"" + id + "\",\"flowId\":\"f1\",\"workId\":\"w3\"}");

        assertThat(call(path + "findFlowWorkRelation", "id", id).get("workId").asText()).isEqualTo("w3");
        assertThat(call(path + "findAllFlowWorkRelation", "{}")).hasSize(2);
        assertThat(texts(call(path + "findFlowWorkRelationList", "{\"flowId\":\"f2\"}"), "workId")).containsExactly("w2");
        // Paging by flowId f1 answers the updated relation, with workId w3.
        assertThat(call(path + "findFlowWorkRelationPage", "{\"flowId\":\"f1\"}").get("dataList").get(0).get("workId").asText())
                .isEqualTo("w3");
        call(path + "deleteFlowWorkRelation", "id", id);
        assertThat(call(path + "findAllFlowWorkRelation", "{}")).hasSize(1);
    }
}
