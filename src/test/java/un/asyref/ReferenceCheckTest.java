/*
 * Enters rows whose codes refer to other tables and checks them after the final verify. A code
 * must be valid in its table at the row's start. A row's end is capped to the referenced row's
 * end, with a warning. A company code is answered by a server event. Saving leaves rows in error
 * out and replaces a stored row with the same key and start.
 */
package un.asyref;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static un.asyref.Rows.cell;
import static un.asyref.Rows.day;
import static un.asyref.Rows.endWarning;
import static un.asyref.Rows.enter;
import static un.asyref.Rows.error;
import static un.asyref.Rows.open;
import static un.asyref.Rows.seed;
import static un.asyref.Rows.shown;
import static un.asyref.Rows.today;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.Server;
import so.hte.TableRow;
import un.asyref.UNCARTAB.D_UNCARTAB;
import un.asyref.UNCP4CP3.D_UNCP4CP3;
import un.asyref.UNCURTAB.D_UNCURTAB;
import un.asyref.UNREGTAB.D_UNREGTAB;

/** Codes checked against the historized store, the company check on the server, and saving. */
class ReferenceCheckTest {

	@BeforeEach
	void emptyStore() {
		// Each test seeds its own tables into an emptied store.
		Server.clear();
	}

	@Test
	void regionsCountryMustExistAndCapsTheRegionsEnd() {
		// FR ends 2080-12-31, NEW starts 2090-01-01 and LAST ends today.
		seed("[UN_CTY_TAB]\nCTY_COD|CTY_DSC|VALID_FROM|VALID_TO\nFR|France|2020-01-01|2080-12-31\n"
				+ "NEW|New|2090-01-01|\nLAST|Last|2020-01-01|TODAY");
		D_UNREGTAB regions = open(new D_UNREGTAB());
		int known = enter(regions, "CTY_COD", "FR", "REG_COD", "R1", "REG_DSC", "North", "VALID_FROM", day("2020-01-01"));
		int unknown = enter(regions, "CTY_COD", "XX", "REG_COD", "R2", "REG_DSC", "South", "VALID_FROM", day("2020-01-01"));
		// NEW does not exist yet at this row's 2020 start, so its code is not valid.
		int early = enter(regions, "CTY_COD", "NEW", "REG_COD", "R3", "REG_DSC", "East", "VALID_FROM", day("2020-01-01"));
		int last = enter(regions, "CTY_COD", "LAST", "REG_COD", "R5", "REG_DSC", "Centre", "VALID_FROM", day("2020-01-01"));
		// VALID_FROM comes first, so the 2090 start is known when CTY_COD is checked. NEW is valid
		// then and its end is open, so nothing is capped, and the work date moves to the start.
		int later = enter(regions, "VALID_FROM", day("2090-06-01"), "CTY_COD", "NEW", "REG_COD", "R4", "REG_DSC", "West");
		regions.fireFinalVerify();
		assertNull(error(regions, known, "CTY_COD"));
		assertEquals("End Time Changed  !", endWarning(regions, known));
		assertEquals(day("2080-12-31"), regions.getRestrictedPage().get(known).getEndTime());
		assertEquals("value not valid !", error(regions, unknown, "CTY_COD"));
		assertEquals("value not valid !", error(regions, early, "CTY_COD"));
		assertNull(error(regions, later, "CTY_COD"));
		assertNull(endWarning(regions, later));
		assertEquals(day("2090-06-01"), regions.de("WDE").getContent());
		assertNull(error(regions, last, "CTY_COD"));
		assertEquals(today(), regions.getRestrictedPage().get(last).getEndTime());
		regions.save();
		// Only the rows for FR, LAST and the 2090 NEW are saved.
		assertEquals(3, Server.rows("UN_REG_TAB").size());
	}

	@Test
	void savedRowsReplaceTheSameKeyAndStartAndRowsInErrorStayOut() {
		D_UNCURTAB currencies = open(new D_UNCURTAB());
		enter(currencies, "CUR_COD", "EUR", "CUR_DSC", "Euro", "VALID_FROM", day("2020-01-01"));
		enter(currencies, "CUR_COD", "USD", "CUR_DSC", "", "VALID_FROM", day("2020-01-01"));
		currencies.fireFinalVerify();
		currencies.save();
		currencies = open(new D_UNCURTAB());
		assertEquals(List.of("EUR"), shown(currencies, "CUR_COD"));
		enter(currencies, "CUR_COD", "EUR", "CUR_DSC", "Euro area", "VALID_FROM", day("2020-01-01"));
		enter(currencies, "CUR_COD", "EUR", "CUR_DSC", "Euro 2", "VALID_FROM", day("2030-01-01"));
		currencies.fireFinalVerify();
		// Server.save removes the stored EUR row with the same start before adding, so Euro area
		// takes its place at the front and the 2030 row is appended after it. The later row does
		// not cap the earlier one's open end.
		currencies.save();
		assertEquals(2, Server.rows("UN_CUR_TAB").size());
		assertEquals("Euro area", Server.rows("UN_CUR_TAB").get(0).get("CUR_DSC"));
		assertEquals(TableRow.OPEN_END, Server.rows("UN_CUR_TAB").get(0).get("VALID_TO"));
	}

	@Test
	void tariffLinkTakesTheDescriptionOfItsCp3Code() {
		seed("[UN_CP4_TAB]\nCP4_COD|VALID_FROM|VALID_TO\n4000|2020-01-01|\n"
				+ "[UN_CP3_TAB]\nCP3_COD|CP3_DSC|VALID_FROM|VALID_TO\n300|Release|2020-01-01|2080-01-01");
		D_UNCP4CP3 links = open(new D_UNCP4CP3());
		int row = enter(links, "CP4_COD", "4000", "CP3_COD", "300", "VALID_FROM", day("2020-01-01"));
		links.fireFinalVerify();
		// The link takes Release from the CP3 row, and its end is capped to that row's 2080-01-01.
		assertEquals("Release", cell(links, row, "CP3_DSC"));
		assertEquals(day("2080-01-01"), links.getRestrictedPage().get(row).getEndTime());
	}

	@Test
	void carrierCompanyIsCheckedOnTheServer() {
		// Only the statuses 1, Y and true count as active, so C1 is active and C2, with 0, is
		// suspended. C9 has no row, so no name comes back.
		seed("[UN_CMP_TAB]\nCMP_COD|CMP_NAM|CMP_STA|VALID_FROM|VALID_TO\n"
				+ "C1|Acme|Y|2020-01-01|\nC2|Gone|0|2020-01-01|");
		D_UNCARTAB carriers = open(new D_UNCARTAB());
		int unknown = enter(carriers, "CAR_COD", "K1", "CAR_NAM", "One", "CAR_ADR", "Quay 1", "CMP_COD", "C9");
		int suspended = enter(carriers, "CAR_COD", "K2", "CAR_NAM", "Two", "CAR_ADR", "Quay 2", "CMP_COD", "C2");
		int active = enter(carriers, "CAR_COD", "K3", "CAR_NAM", "Three", "CAR_ADR", "Quay 3", "CMP_COD", "C1");
		carriers.fireFinalVerify();
		assertEquals("Company code incorrect", error(carriers, unknown, "CMP_COD"));
		assertEquals("Company is suspended", error(carriers, suspended, "CMP_COD"));
		assertNull(error(carriers, active, "CMP_COD"));
		// a stored company row the server cannot read makes the check fail
		Server.rows("UN_CMP_TAB").get(0).put("VALID_TO", null);
		// Re-running the check makes validAt meet the null VALID_TO, and the exception comes back
		// in the event in place of a result.
		carriers.verifyRow(active);
		assertEquals("System error: Server exception in rule un.asyref.UNCARTAB.client.rules.R_ChkCmp",
				error(carriers, active, "CMP_COD"));
	}
}
