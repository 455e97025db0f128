package un.asyref.UNDSCHS8;

/**
 * Constants of the description / HS8 link editor. D_UNDSCHS8 names its columns and its work date
 * directly, so none is declared here.
 */
public interface C_UNDSCHS8 {
}
