-- One table per entity; the server runs this at every start.

CREATE TABLE IF NOT EXISTS flow (
    id varchar(255) PRIMARY KEY,
    name varchar(255),
    description varchar(255),
    group_name varchar(255),
    defaults integer
);

CREATE TABLE IF NOT EXISTS dm_flow (
    id varchar(255) PRIMARY KEY,
    domain_id varchar(255),
    flow_id varchar(255),
    work_num integer,
    global_flow_id varchar(255)
);

CREATE TABLE IF NOT EXISTS flow_work_relation (
    id varchar(255) PRIMARY KEY,
    flow_id varchar(255),
    work_id varchar(255)
);

CREATE TABLE IF NOT EXISTS state_node (
    id varchar(255) PRIMARY KEY,
    name varchar(255)
);

CREATE TABLE IF NOT EXISTS state_node_flow (
    id varchar(255) PRIMARY KEY,
    node_id varchar(255),
    flow_id varchar(255),
    node_status varchar(255),
    type integer
);

CREATE TABLE IF NOT EXISTS state_node_work_relation (
    id varchar(255) PRIMARY KEY,
    node_id varchar(255),
    state_node_id varchar(255),
    work_id varchar(255)
);

CREATE TABLE IF NOT EXISTS transition (
    id varchar(255) PRIMARY KEY,
    name varchar(255),
    flow_id varchar(255),
    from_node_id varchar(255),
    from_port_id varchar(255),
    to_node_id varchar(255),
    to_port_id varchar(255)
);

CREATE TABLE IF NOT EXISTS transition_rule (
    id varchar(255) PRIMARY KEY,
    name varchar(255),
    flow_id varchar(255),
    transition_id varchar(255),
    rule_type varchar(255),
    create_user_id varchar(255),
    allocation_user_id varchar(255)
);
