/*
 * Loads a carrier's CNL entries from a per-carrier JSON file. It returns an empty list when the
 * file is absent or holds no list.
 */
package app.vpn.diagnostics;

import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.y_2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k3.TextFileReader;

public class FileCnlRepository implements CnlRepository {
    public final TextFileReader fileReader;

    public final KeyValueStorage storage;

    public FileCnlRepository(TextFileReader fileReader, KeyValueStorage storage) {
        this.fileReader = fileReader;
        this.storage = storage;
    }

    @Override
    public List<CnlConfig> loadCnl(String carrierId) {
        // The file path comes from an object built from the storage, the carrier id and the key
        // "cnl".
        y_2 cnlStorage = new y_2(storage, carrierId, "cnl");
        File cnlFile = new File(cnlStorage.d());

        LOG.debug("Check cnl for carrier: %s path: %s length: %d", carrierId, cnlFile.getAbsolutePath(), cnlFile.length());

        if (cnlFile.exists()) {
            String cnlConfig = fileReader.read(cnlFile);

            LOG.debug("CNL file read content: %s", cnlConfig);

            // Gson returns null for empty input or a JSON null, hence the fallback to a new empty
            // list. Malformed JSON throws and reaches the caller.
            List<CnlConfig> list = new Gson().fromJson(cnlConfig, new TypeToken<List<CnlConfig>>() {
            }.getType());
            return list != null ? list : new ArrayList<>();
        } else {
            return new ArrayList<>();
        }
    }
}
