/*
 * Checks three editors through their own rules: the table the terms of delivery are saved in, how
 * an agreement's end follows two referenced tables, and how an HS6 code is built.
 */
package un.asyref;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static un.asyref.Rows.cell;
import static un.asyref.Rows.day;
import static un.asyref.Rows.endWarning;
import static un.asyref.Rows.enter;
import static un.asyref.Rows.open;
import static un.asyref.Rows.seed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.Server;
import un.asyref.UNAGRTAB.D_UNAGRTAB;
import un.asyref.UNHS6TAB.D_UNHS6TAB;
import un.asyref.UNTODTAB.D_UNTODTAB;

/** The three mended slips, each through its editor. */
class SlipsTest {

	@BeforeEach
	void emptyStore() {
		Server.clear();
	}

	@Test
	void termsOfDeliveryAreSavedInTheirOwnTable() {
		D_UNTODTAB terms = open(new D_UNTODTAB());
		enter(terms, "TOD_COD", "FOB", "TOD_DSC", "Free on board", "VALID_FROM", day("2020-01-01"));
		terms.fireFinalVerify();
		terms.save();
		assertEquals(1, Server.rows("UN_TOD_TAB").size());
		// The row must land in UN_TOD_TAB and nothing in UN_WHS_TAB.
		assertEquals(0, Server.rows("UN_WHS_TAB").size());
	}

	@Test
	void agreementEndsWithTheEarlierOfItsCp3AndRuleEnds() {
		seed("[UN_CP3_TAB]\nCP3_COD|VALID_FROM|VALID_TO\n300|2020-01-01|2070-12-31\n"
				+ "[UN_RUL_TAB]\nRUL_COD|VALID_FROM|VALID_TO\nR1|2020-01-01|2060-12-31");
		D_UNAGRTAB agreements = open(new D_UNAGRTAB());
		int row = enter(agreements, "AGR_COD", "A1", "AGR_DSC", "Deal", "CP3_COD", "300", "RUL_COD", "R1",
				"AGR_DEL", "N", "VALID_FROM", day("2020-01-01"));
		agreements.fireFinalVerify();
		// CP3 300 ends 2070-12-31 and rule R1 ends 2060-12-31, so the earlier date, 2060-12-31,
		// becomes the row's end, with a warning.
		assertEquals(day("2060-12-31"), agreements.getRestrictedPage().get(row).getEndTime());
		assertEquals("End Time Changed  !", endWarning(agreements, row));
	}

	@Test
	void headingAndSuffixBuildTheHs6Code() {
		D_UNHS6TAB codes = open(new D_UNHS6TAB());
		int row = enter(codes, "HS4_COD", "0101", "TEMP", "21");
		// Heading 0101 followed by suffix 21 gives 010121.
		assertEquals("010121", cell(codes, row, "HS6_COD"));
	}
}
