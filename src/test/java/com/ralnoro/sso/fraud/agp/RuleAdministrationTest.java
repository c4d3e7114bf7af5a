/*
 * Each test runs with admin logged in through FlexLogin and writes its own rows through the rule
 * administration's Hibernate session factory, tagging names with a random run id. The first test
 * seeds the fixed permission, user and group rows, links a new user and a new group to the
 * permission, and checks that a private listing method resolves each rule's route to the group or
 * user name. The other tests browse and read the header repository, and load a header with its
 * deleted elements and inactive scenarios left out. They also parse scenario code into its macro
 * variable names, find a category by type name, and list the lowest entity levels with the
 * provider library's tables.
 */
package com.ralnoro.sso.fraud.agp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.sso.fcm.omr.OmrFile;
import com.ralnoro.sso.fcm.omr.OmrTable;
import com.ralnoro.sso.fraud.AGPAdminProvider;
import com.ralnoro.sso.fraud.HeaderAdminProvider;
import com.ralnoro.sso.fraud.ScenarioAdminProvider;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.hibernate.Session;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testsupport.BehindLicence;
import testsupport.FlexLogin;

/**
 * The rule, header, scenario and entity administration over the session factory of
 * hibernate.cfg.xml, for an administrator signed in through the Flex login command.
 */
public class RuleAdministrationTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own eight-character
	 * id to tag the names it writes.
	 */
	private final String run = UUID.randomUUID().toString().substring(0, 8);

	@Before
	public void login() {
		FlexLogin.login("admin");
	}

	@After
	public void logout() {
		FlexLogin.logout();
	}

	/** Saves the entities in one transaction (the Hibernate factory of the rule administration). */
	private static void save(Object... entities) {
		// The entities are saved in argument order in one transaction. The callers list parents
		// first and later read the generated ids from the objects, as with group.getGroupId()
		// below.
		Session session = AGPAdminProvider.getSessionFactory().openSession();
		session.beginTransaction();
		for (Object entity : entities) {
			session.save(entity);
		}
		session.getTransaction().commit();
		session.close();
	}

	/** Rows the rule administration reads with the ids it treats as fixed: permission 100000, user and group -1 (none). */
	private static void fixedRows() {
		Session session = AGPAdminProvider.getSessionFactory().openSession();
		session.beginTransaction();
		// Each insert is guarded by not exists, so repeated runs against the same database leave
		// one row of each.
		session.createSQLQuery("insert into LSE_AD_FSK_UI_PERMISSION (PERMISSION_ID, PERMISSION_NAME) select 100000, 'Route alerts'"
				+ " where not exists (select 1 from LSE_AD_FSK_UI_PERMISSION where PERMISSION_ID = 100000)").executeUpdate();
		session.createSQLQuery("insert into LSE_AD_FSK_USER (USER_ID, USER_LONG_ID) select -1, 'none'"
				+ " where not exists (select 1 from LSE_AD_FSK_USER where USER_ID = -1)").executeUpdate();
		session.createSQLQuery("insert into LSE_AD_FSK_GROUP (GROUP_ID, GROUP_NM) select -1, 'none'"
				+ " where not exists (select 1 from LSE_AD_FSK_GROUP where GROUP_ID = -1)").executeUpdate();
		session.getTransaction().commit();
		session.close();
	}

	@Test
	public void ruleGroupsAreListedWithTheGroupOrUserEachRuleRoutesTo() throws Exception {
		fixedRows();
		Session session = AGPAdminProvider.getSessionFactory().openSession();
		// Loaded in a session of their own and then used detached as references in the new rows.
		FskUiPermission route = (FskUiPermission) session.get(FskUiPermission.class, 100000);
		FskUser none = (FskUser) session.get(FskUser.class, -1);
		FskGroup noGroup = (FskGroup) session.get(FskGroup.class, -1);
		session.close();
		FskGroup group = new FskGroup();
		group.setGroupName("Investigators " + run);
		FskUser user = new FskUser();
		user.setUserLongId("investigator " + run);
		// Two authorizations for the permission: one links the new user with the no-group row, the
		// other links the new group with the no-user row.
		save(group, user, authorization(route, user, noGroup), authorization(route, none, group));
		FskRuleGroup ruleGroup = new FskRuleGroup();
		ruleGroup.setGroupName("Routing " + run);
		// Route type '0' points at the group and '1' at the user, each by the id the previous save
		// generated.
		save(ruleGroup, rule(ruleGroup, '0', group.getGroupId()), rule(ruleGroup, '1', user.getUserId()));

		// doQueryForAll is private, so it is called by reflection with the entity class and true.
		Method query = AGPAdminProvider.class.getDeclaredMethod("doQueryForAll", Class.class, boolean.class);
		query.setAccessible(true);
		List<String> routes = new ArrayList<String>();
		for (Object listed : (List) query.invoke(BehindLicence.create(AGPAdminProvider.class), FskRuleGroup.class, true)) {
			// Only this run's rule group is read, so groups left by other runs do not enter the
			// list.
			if (((FskRuleGroup) listed).getGroupName().equals(ruleGroup.getGroupName())) {
				for (Object rule : ((FskRuleGroup) listed).getFskRules()) {
					routes.add(((FskRule) rule).getRouteTypeCodeString() + " " + ((FskRule) rule).getInitialRouteIdString());
				}
			}
		}
		// Sorted because the rules come from a collection whose order is not fixed. "Group …" then
		// sorts before "User …".
		java.util.Collections.sort(routes);
		assertEquals(Arrays.asList("Group Investigators " + run, "User investigator " + run), routes);
	}

	private static FskUiAuthorization authorization(FskUiPermission permission, FskUser user, FskGroup group) {
		FskUiAuthorization authorization = new FskUiAuthorization();
		authorization.setFskUiPermission(permission);
		authorization.setFskUser(user);
		authorization.setFskGroup(group);
		return authorization;
	}

	private static FskRule rule(FskRuleGroup group, char routeType, Integer routeId) {
		FskRule rule = new FskRule();
		rule.setFskRuleGroup(group);
		rule.setRouteTypeCode(routeType);
		rule.setInitialRouteId(routeId);
		return rule;
	}

	@Test
	public void headerCodeIsBrowsedAndReadInTheProviderLibrarysDirectory() throws Exception {
		HeaderAdminProvider provider = BehindLicence.create(HeaderAdminProvider.class);
		String root = provider.getRepositoryRootUrl();
		List<String> names = new ArrayList<String>();
		for (Object file : provider.listDirectory(root).getOmrFiles()) {
			names.add(((OmrFile) file).getType() + " " + ((OmrFile) file).getFileName());
		}
		// Exact order: the directory first, then the files by name.
		assertEquals(Arrays.asList("DIRECTORY Retail", "FILE library.xml", "FILE notes.txt"), names);
		assertTrue(HeaderAdminProvider.readFile(root + "/library.xml").contains("Retail Scenarios"));
	}

	@Test
	public void aHeaderLoadsWithoutItsDeletedElementsAndInactiveScenarios() {
		FskHeader header = new FskHeader();
		header.setHeaderName("Cards " + run);
		// One live element and one with the delete indicator 'Y', plus one ACT scenario and one
		// INA scenario, all saved with the header in one transaction.
		save(header, element(header, "amount", 'N'), element(header, "old_amount", 'Y'),
				scenario(header, "Velocity", "ACT"), scenario(header, "Old velocity", "INA"));

		// Loaded back by the id the save generated. Only the live element and the active scenario
		// must remain.
		FskHeader loaded = header.load(header.getHeaderId());
		assertEquals("amount", ((FskHeaderElement) loaded.getFskHeaderElements().iterator().next()).getElementName());
		assertEquals(1, loaded.getFskHeaderElements().size());
		assertEquals("Velocity", ((FskScenario) loaded.getFskScenarios().iterator().next()).getScenarioName());
		assertEquals(1, loaded.getFskScenarios().size());
	}

	private static FskHeaderElement element(FskHeader header, String name, char deleted) {
		FskHeaderElement element = new FskHeaderElement();
		element.setFskHeader(header);
		element.setElementName(name);
		element.setLogicalDeleteInd(deleted);
		return element;
	}

	private static FskScenario scenario(FskHeader header, String name, String status) {
		FskScenario scenario = new FskScenario();
		scenario.setFskHeader(header);
		scenario.setScenarioName(name);
		scenario.setScenarioStatusCode(status);
		scenario.setLogicalDeleteInd('N');
		return scenario;
	}

	@Test
	public void aScenariosParametersAreTheMacroVariablesOfItsCodeAndItsCategoriesComeFromTheLists() throws Exception {
		File code = new File("target/scenario-admin/" + run + ".sas");
		code.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(code);
		// The code uses &source. with a period ending the name before .transfers, &limit twice and
		// &days. followed by a semicolon. The expected names list each variable once, in order of
		// first use, whether or not a period ends it.
		writer.write("data alerts; set &source..transfers;\n where amount > &limit and days <= &days.; if amount > 2*&limit; run;\n");
		writer.close();
		List<String> names = new ArrayList<String>();
		for (Object parameter : BehindLicence.create(ScenarioAdminProvider.class).parseSASCodeAndFetchScenarioParameters(code.getPath())) {
			names.add(((FskScenarioParameter) parameter).getParmName());
		}
		assertEquals(Arrays.asList("source", "limit", "days"), names);

		FskLov category = new FskLov();
		// The type name is in lower case with spaces around it. The lookup by SCENARIO CATEGORY
		// must still find this row, by its run-id code.
		category.setLovTypeName(" scenario category ");
		category.setLovTypeCode(run);
		save(category);
		List<String> codes = new ArrayList<String>();
		for (Object lov : new FskLov().getFSKLovByLovTypeName("SCENARIO CATEGORY")) {
			codes.add(((FskLov) lov).getLovTypeCode());
		}
		assertTrue(codes.contains(run));
	}

	@Test
	public void entityAdministrationListsTheLowestEntityLevelsAndTheProviderLibrarysTables() {
		FskEntityLevelInfo level = new FskEntityLevelInfo();
		level.setPrimaryEntityLevelCode("ACCOUNT " + run);
		// The indicator is 1, which puts this level among the lowest levels that the relation
		// lists.
		level.setLowEntityLevelInd(1L);
		save(level);
		EntityAdminProvider provider = new EntityAdminProvider();
		assertTrue(provider.isEntityCodeExists("ACCOUNT " + run));
		EntityRelation relation = provider.getEntityRelation();
		List<String> codes = new ArrayList<String>();
		for (Object listed : relation.getEntityRelations()) {
			codes.add(((FskEntityLevelInfo) listed).getPrimaryEntityLevelCode());
		}
		assertTrue(codes.contains("ACCOUNT " + run));
		List<String> tables = new ArrayList<String>();
		for (Object table : relation.getEntityRelationBridges()) {
			tables.add(((OmrTable) table).getTableName());
		}
		// The table list is exact and ordered: ACCOUNTS and then ALERTS.
		assertEquals(Arrays.asList("ACCOUNTS", "ALERTS"), tables);
	}
}
