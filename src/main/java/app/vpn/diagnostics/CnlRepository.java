/*
 * Loads a carrier's CNL entries by id; implementations share LOG.
 */
package app.vpn.diagnostics;

import logging.Logger;

import java.util.List;

public interface CnlRepository {
    Logger LOG = Logger.create("CnlRepository");

    List<CnlConfig> loadCnl(String carrierId);
}
