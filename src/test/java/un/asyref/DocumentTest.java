/*
 * Opens editors and the report as the host does. It checks what their rules do while rows are
 * entered and at the final verify: which cells are required, how codes and work dates are derived,
 * the report's first period, and how the chosen restriction picks the stored rows shown.
 */
package un.asyref;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static un.asyref.Rows.cell;
import static un.asyref.Rows.day;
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
import so.hte.IntervalRestriction;
import un.asyref.UNCURTAB.D_UNCURTAB;
import un.asyref.UNHS4TAB.D_UNHS4TAB;
import un.asyref.UNSCNTAB.D_UNSCNTAB;
import un.asyref.reports.D_RefTab_Report;

/** Documents opened as the host opens them: their required cells, code building and initial dates. */
class DocumentTest {

	@BeforeEach
	void emptyStore() {
		// The store is one static map for the whole run, so each test starts from an empty one.
		Server.clear();
	}

	@Test
	void currencyEditorRequiresItsDescriptionButNotTheSecondOne() {
		D_UNCURTAB currencies = open(new D_UNCURTAB());
		int row = enter(currencies, "CUR_COD", "EUR", "CUR_DSC", "", "CUR_DSC2", "", "CUR_DSC3", "",
				"VALID_FROM", day("2020-01-01"));
		currencies.fireFinalVerify();
		assertEquals("value required !", error(currencies, row, "CUR_DSC"));
		assertNull(error(currencies, row, "CUR_DSC2"));
		assertNull(error(currencies, row, "CUR_COD"));
		// The only row is in error, so saving stores nothing.
		currencies.save();
		assertEquals(0, Server.rows("UN_CUR_TAB").size());
	}

	@Test
	void enteringTheKeyMovesTheWorkDateToAFutureStart() {
		D_UNHS4TAB headings = open(new D_UNHS4TAB());
		// VALID_FROM is entered before the key, so setting HS4_COD moves both the work date and
		// the read date of UN_HS2_TAB to the 2090 start.
		enter(headings, "VALID_FROM", day("2090-01-01"), "HS4_COD", "0102");
		assertEquals(day("2090-01-01"), headings.de("WDE").getContent());
		assertEquals(day("2090-01-01"), headings.getHtDates().get("UN_HS2_TAB"));
	}

	@Test
	void chapterAndSuffixBuildTheHeadingCode() {
		D_UNHS4TAB headings = open(new D_UNHS4TAB());
		int row = enter(headings, "HS2_COD", "01", "TEMP", "02");
		assertEquals("0102", cell(headings, row, "HS4_COD"));
	}

	@Test
	void scenarioWorkDateStartsTodayAtMidnight() {
		D_UNSCNTAB scenarios = open(new D_UNSCNTAB());
		assertEquals(today(), scenarios.de("WDE").getContent());
		assertEquals(today(), scenarios.getHtDates().get("UN_ATD_TAB"));
	}

	@Test
	void reportPeriodStartsTodayAndItsTitleIsRequired() {
		D_RefTab_Report report = open(new D_RefTab_Report());
		assertEquals(today(), report.ds("DAT").de("BEG").getContent());
		// R_Init_Document gives BEG and END today as both content and original content; END is
		// checked through the original.
		assertEquals(today(), report.ds("DAT").de("END").getOriginalContent());
		report.de("TLE").verify();
		assertEquals("value required !", report.de("TLE").getError());
		report.de("TLE").tryToSetContent("Countries");
		assertNull(report.de("TLE").getError());
	}

	@Test
	void restrictionChoosesTheStoredRowsShown() {
		// OLD ended in 2001, NOW is open, LAST ends today and NEXT starts in 2090. The first view
		// shows the rows not ended before today. The third restriction also drops NEXT, which is
		// not valid today. The interval then brings back OLD, whose validity overlaps it.
		seed("[UN_CUR_TAB]\nCUR_COD|CUR_DSC|VALID_FROM|VALID_TO\n"
				+ "OLD|Old|2000-01-01|2001-01-01\nNOW|Now|2020-01-01|\nLAST|Last|2020-01-01|TODAY\nNEXT|Next|2090-01-01|");
		D_UNCURTAB currencies = open(new D_UNCURTAB());
		assertEquals(List.of("NOW", "LAST", "NEXT"), shown(currencies, "CUR_COD"));
		currencies.restrictTo(currencies.getRestrictions().get(2));
		assertEquals(List.of("NOW", "LAST"), shown(currencies, "CUR_COD"));
		IntervalRestriction interval = (IntervalRestriction) currencies.getRestrictions().get(1);
		interval.setInterval(day("2000-06-01"), day("2020-06-01"));
		currencies.restrictTo(interval);
		assertEquals(List.of("OLD", "NOW", "LAST"), shown(currencies, "CUR_COD"));
	}

	@Test
	void finalVerifyClearsOldErrorsAndRechecksEveryEnteredCell() {
		D_UNCURTAB currencies = open(new D_UNCURTAB());
		int row = enter(currencies, "CUR_COD", "EUR", "CUR_DSC", "");
		// The page cells are changed without being entered, so only the final verify sees them: it
		// drops the old CUR_DSC error and finds the key now empty.
		currencies.getRestrictedPage().get(row).set(currencies.getColumnIndex("CUR_DSC"), "Euro");
		currencies.getRestrictedPage().get(row).set(currencies.getColumnIndex("CUR_COD"), null);
		currencies.fireFinalVerify();
		assertNull(error(currencies, row, "CUR_DSC"));
		assertEquals("value required !", error(currencies, row, "CUR_COD"));
	}
}
