/*
 * Runs one data file through the console host and compares everything it prints. The file covers
 * each kind of block: table rows put straight into the store, editors whose rows are entered,
 * verified and saved, a restriction, a read-only editor, a lookup and a plain document's fields.
 * Blocks share one store in file order, so the currencies seeded first are what the rate and
 * currency editors check against and keep.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static un.asyref.Rows.host;

import org.junit.jupiter.api.Test;

class HostTest {

	@Test
	void hostRunsEachKindOfBlockAndPrintsWhatItChecked() throws Exception {
		// Rate row 1 lacks RAT_EXC and GBP is not in UN_CUR_TAB, so only rate row 2 is saved. The
		// interval 2000-06-01 to 2000-07-01 shows only the stored OLD row, and EUR lacks its
		// description. Chapter 01 with suffix 02 builds heading 0102. S2 starts in 2090, so the
		// lookup lists only S1.
		String data = """
				[UN_CUR_TAB]
				CUR_COD | CUR_DSC | VALID_FROM | VALID_TO
				OLD     | Old     | 2000-01-01 | 2001-01-01
				USD     | Dollar  | 2020-01-01 | 2070-12-31
				[un.asyref.UNRATTAB.D_UNRATTAB]
				CUR_COD | CUR_REF | RAT_EXC | VALID_FROM
				USD     | 1       |         | 2020-01-01
				USD     | 1       | 0.92    | 2020-01-01
				GBP     | 1       | 1.17    | 2020-01-01
				[un.asyref.UNCURTAB.D_UNCURTAB]
				restriction interval 2000-06-01 2000-07-01
				CUR_COD | CUR_DSC | VALID_FROM
				EUR     |         | 2020-01-01
				[UN_HS2_TAB]
				HS2_COD | VALID_FROM
				01      | 2020-01-01
				[un.asyref.UNHS4TAB.D_UNHS4TAB]
				HS2_COD | TEMP | HS4_DSC | VALID_FROM | VALID_TO
				01      | 02   | Horses  | 2090-01-01 | 2095-01-01
				[un.asyref.UNMKTTAB.D_UNMKTTAB]
				MKT_COD | MKT_DSC
				M1      | Main
				[UN_SHD_TAB]
				SHD_COD | VALID_FROM | VALID_TO
				S1      | 2020-01-01 |
				S2      | 2090-01-01 |
				[un.asyref.UNSHDDEC.D_UNSHDDEC]
				lookup SHD_COD UN_SHD_TAB
				[un.asyref.reports.D_RefTab_Report]
				TLE | SOR/COD | DAT/END
				    | CTY     | 2030-01-31
				""";
		// USD rows are capped to the currency's end 2070-12-31 with a warning, while GBP keeps the
		// open end 9999-12-31. Saving replaces the seeded OLD row with the shown one, so it
		// follows USD and gains CUR_DSC2 and CUR_DSC3. Empty report fields end in a space, written
		// \n\ so the text block keeps it.
		assertEquals("""
				== UN_CUR_TAB
				2 rows in UN_CUR_TAB
				== un.asyref.UNRATTAB.D_UNRATTAB
				row 1 RAT_EXC: error: value required !
				row 1 VALID_TO: warning: End Time Changed  !
				row 2 VALID_TO: warning: End Time Changed  !
				row 3 CUR_COD: error: value not valid !
				shown:
				  CUR_COD=USD CUR_REF=1 RAT_EXC= VALID_FROM=2020-01-01 VALID_TO=2070-12-31
				  CUR_COD=USD CUR_REF=1 RAT_EXC=0.92 VALID_FROM=2020-01-01 VALID_TO=2070-12-31
				  CUR_COD=GBP CUR_REF=1 RAT_EXC=1.17 VALID_FROM=2020-01-01 VALID_TO=9999-12-31
				stored in UN_RAT_TAB:
				  CUR_COD=USD CUR_REF=1 RAT_EXC=0.92 VALID_FROM=2020-01-01 VALID_TO=2070-12-31
				UN_CUR_TAB read at TODAY
				== un.asyref.UNCURTAB.D_UNCURTAB
				row 2 CUR_DSC: error: value required !
				shown:
				  CUR_COD=OLD CUR_DSC=Old CUR_DSC2= CUR_DSC3= VALID_FROM=2000-01-01 VALID_TO=2001-01-01
				  CUR_COD=EUR CUR_DSC= CUR_DSC2= CUR_DSC3= VALID_FROM=2020-01-01 VALID_TO=9999-12-31
				stored in UN_CUR_TAB:
				  CUR_COD=USD CUR_DSC=Dollar VALID_FROM=2020-01-01 VALID_TO=2070-12-31
				  CUR_COD=OLD CUR_DSC=Old CUR_DSC2= CUR_DSC3= VALID_FROM=2000-01-01 VALID_TO=2001-01-01
				== UN_HS2_TAB
				1 rows in UN_HS2_TAB
				== un.asyref.UNHS4TAB.D_UNHS4TAB
				shown:
				  HS4_COD=0102 HS4_DSC=Horses HS2_COD=01 HS3_COD= VALID_FROM=2090-01-01 VALID_TO=2095-01-01
				stored in UN_HS4_TAB:
				  HS4_COD=0102 HS4_DSC=Horses HS2_COD=01 HS3_COD= VALID_FROM=2090-01-01 VALID_TO=2095-01-01
				UN_HS2_TAB read at 2090-01-01
				UN_HS3_TAB read at 2090-01-01
				== un.asyref.UNMKTTAB.D_UNMKTTAB
				read-only: row not taken: M1 | Main
				shown:
				read-only, not saved; stored in UN_MKT_TAB:
				== UN_SHD_TAB
				2 rows in UN_SHD_TAB
				== un.asyref.UNSHDDEC.D_UNSHDDEC
				lookup SHD_COD in UN_SHD_TAB: [S1]
				shown:
				stored in UN_SHD_DEC:
				== un.asyref.reports.D_RefTab_Report
				TLE =    error: value required !
				LNG = \n\
				SRC = \n\
				DST = \n\
				TYP = \n\
				COL = \n\
				TAB = \n\
				TLE2 = \n\
				SOR/COD = CTY
				SOR/DSC = \n\
				SOR/RNK = \n\
				DEL/MAL = \n\
				DEL/VWR = \n\
				PAR/PA1 = \n\
				PAR/PA2 = \n\
				PAR/PA3 = \n\
				PAR/TYP = \n\
				DAT/BEG = TODAY
				DAT/END = 2030-01-31
				""", host(data));
	}
}
