/*
 * Keeps the caller's list and binds each position to an item_server row. The view type comes from
 * the entry's country string. Ad rows get a banner once, when the holder is created, and are
 * skipped when binding. Country rows are filled on every bind, and a click writes the code to the
 * shared SelectedServer before the optional listener runs.
 */
package servers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.unblock.proxyfree.R;

import java.util.List;
import java.util.Locale;

import ads2.AdConfig;
import ads2.CustomBannerView;
import data.Country;
import utils.SelectedServer;

/**
 * Rows of the server list: the empty-named entry is the automatic choice, each "Temp" entry is an
 * ad row, every other entry a country with its flag. A click records the choice and is passed on.
 */
public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.Holder> {
    /**
     * Separate view types keep recycled holders that carry banners apart from country rows.
     */
    private static final int TYPE_COUNTRY = 0, TYPE_AD = 1;
    private final Context context;
    private final List<Country> countries;
    /**
     * May stay null; a click then only records the choice.
     */
    private View.OnClickListener onItemClickListener;

    public ServerListAdapter(Context context, List<Country> countries) {
        this.context = context;
        this.countries = countries;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // An exact, case-sensitive match, so an entry named "temp" would be shown as a country.
        return "Temp".equals(countries.get(position).getCountry()) ? TYPE_AD : TYPE_COUNTRY;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_server, parent, false));
        if (viewType == TYPE_AD) {
            holder.flag.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
            CustomBannerView banner = new CustomBannerView(context);
            holder.adContainer.addView(banner);
            // The cast needs the adapter's context to be an Activity; any other context throws
            // ClassCastException here.
            banner.init((Activity) context, AdConfig.nativeBottom, AdConfig.backNativeBottom);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Ad holders already carry their banner, so binding has nothing to do.
        if (getItemViewType(position) == TYPE_AD) return;
        String code = countries.get(position).getCountry();
        if (code.isEmpty()) {
            holder.name.setText(R.string.placeholder_auto_select);
            holder.flag.setImageResource(R.drawable.bulb);
        } else {
            // Locale keeps the code as its region, so "de" shows as "Germany" on an English
            // device.
            holder.name.setText(new Locale("", code).getDisplayCountry());
            // Looks up a drawable named by the lowercase code, e.g. "US" becomes drawable/us; a
            // missing drawable yields 0 and falls back to the bulb.
            int flag = context.getResources().getIdentifier("drawable/" + code.toLowerCase(), null, context.getPackageName());
            holder.flag.setImageResource(flag != 0 ? flag : R.drawable.bulb);
        }
        // Set on each bind, so a recycled holder's click uses this position's code and not the one
        // it showed before.
        holder.itemView.setOnClickListener(v -> {
            SelectedServer.countryCode = code;
            if (onItemClickListener != null) onItemClickListener.onClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Views are found once per holder; flag and name are hidden for ad rows.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final FrameLayout adContainer;

        Holder(View view) {
            super(view);
            flag = view.findViewById(R.id.ivFlag);
            name = view.findViewById(R.id.tvCountry);
            adContainer = view.findViewById(R.id.adContainer);
        }
    }
}
