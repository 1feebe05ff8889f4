/*
 * Builds each exit-page app-wall row in code, without layout XML: a card holding an icon with a
 * progress bar beside a one-line title. Rows are sized in three steps by the screen height, which
 * the constructor reads once. onCreateViewHolder picks the size params and creates the card, and
 * the ViewHolder constructor then reads those same fields to build the row inside that card, so
 * the two must run in that order. onBindViewHolder fills in the title and starts a background icon
 * download. On tap, the row opens the item's link and posts the item's name to a click-count
 * endpoint in the background.
 */
package belvinex.startandexitpageads.AppWalls;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class ExitAdapter extends RecyclerView.Adapter<ExitAdapter.ViewHolder> {
    /**
     * Host activity, used to build every view, read the display size and start the link intent.
     */
    Activity c;
    private List<HomeValue> homeList;
    private LayoutInflater inflater;
    CardView cv;
    /**
     * Item last bound; it is reassigned on each bind, so it only ever holds the newest row's data.
     */
    HomeValue currentPost;
    ProgressBar pb;
    /**
     * Size params chosen in onCreateViewHolder and read by the ViewHolder constructor; each create
     * call replaces them with fresh objects for the next row.
     */
    LinearLayout.LayoutParams paramsm, paramsmll, paramsmImg, pbparams;
    /**
     * Screen size in pixels, taken once; height alone picks the size tier.
     */
    int height, width;
    String Appname;

    /**
     * getSize gives the display size in pixels at construction time, so a later rotation does not
     * change the tiers this adapter uses.
     */
    public ExitAdapter(Activity context, List<HomeValue> homeList) {
        this.c = context;
        Display display = c.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        this.homeList = homeList;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Picks row, icon and spinner sizes by screen height: up to 900, 901 to 1280, or above. For
     * example, a 1000-pixel-tall screen takes the middle tier: 200-pixel rows with 12/6 margins
     * and a 160-pixel icon and spinner. viewType is ignored, so all rows share one layout.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        cv = new CardView(c);

        if (height <= 900) {

            paramsm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140);
            paramsm.setMargins(10, 5, 10, 5);
            paramsmll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140);
            pbparams = new LinearLayout.LayoutParams(120, 120);

            paramsmImg = new LinearLayout.LayoutParams(120, 120);

            paramsmll.setMargins(10, 0, 0, 0);
        } else if (height > 900 && height <= 1280) {
            paramsm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
            paramsm.setMargins(12, 6, 12, 6);
            paramsmll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
            pbparams = new LinearLayout.LayoutParams(160, 160);

            paramsmImg = new LinearLayout.LayoutParams(160, 160);

            paramsmll.setMargins(15, 0, 0, 0);
        } else {
            paramsm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 260);
            paramsm.setMargins(16, 8, 16, 8);
            paramsmll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 260);
            pbparams = new LinearLayout.LayoutParams(220, 220);

            paramsmImg = new LinearLayout.LayoutParams(220, 220);
            paramsmll.setMargins(20, 0, 0, 0);
        }
        // Set once after the branches so it holds for every tier.
        paramsm.gravity = Gravity.CENTER_VERTICAL;
        cv.setCardBackgroundColor(Color.parseColor("#fafafa"));
        // The card is clickable and focusable, but the click listener itself is set on the inner
        // row layout in onBindViewHolder.
        cv.setClickable(true);
        cv.setFocusable(true);

        cv.setLayoutParams(paramsm);

        return new ViewHolder(cv);
    }

    /**
     * Fills a recycled row for this position; every bind starts a new icon download, so scrolling
     * back to a row fetches its icon again.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
        currentPost = homeList.get(position);
        holder.TV_Title.setText(currentPost.getNameTitle());
        holder.imageView.setTag(currentPost.getImage());


        // Position tags let the click listener look up the item at click time instead of capturing
        // it in the closure.
        holder.TV_Title.setTag(position);
        holder.linearLayout.setTag(position);

        // Overwrites the image tag set above with the position, which the download task captures
        // to tell whether the row was rebound before its icon arrived.
        holder.imageView.setTag(position);

        // Must be created after the position tag is set, since its constructor reads that tag.
        DownloadImageTask downloadImageTask = new DownloadImageTask(holder.imageView, holder.pb);
        downloadImageTask.execute(homeList.get(position).getImage());


        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind parameter of the same name is shadowed here; the position comes from
                // the clicked view's tag.
                int position = (int) v.getTag();
                Appname = homeList.get(position).getNameTitle();
                // Opens the item's link with whichever app handles ACTION_VIEW for that URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(homeList.get(position).getUrls()));
                c.startActivity(intent);
                // ReportClick posts the name passed to execute().
                new ReportClick().execute(Appname);
            }
        });


    }

    /**
     * A null list counts as empty, so no rows are shown instead of failing.
     */
    @Override
    public int getItemCount() {
        return homeList == null ? 0 : homeList.size();
    }

    /**
     * Reports one click by posting the given name as a form field; the reply is ignored.
     */
    public class ReportClick extends AsyncTask<String, Void, Void> {


        @Override
        protected Void doInBackground(String... appnames) {
            try {
                HttpClient httpclient = new DefaultHttpClient();
                // A 2000 ms socket timeout bounds the wait on the read; any exception, a timeout
                // included, is only logged.
                httpclient.getParams().setParameter("http.socket.timeout", 2000);
                HttpPost httppost = new HttpPost("http://appwall.example/adv/NewAppWall/public/ExitAppWallClicks.php");

                // The form body holds a single url-encoded name field.
                List<NameValuePair> nameValuePairs = new ArrayList<>(1);
                nameValuePairs.add(new BasicNameValuePair("name", appnames[0]));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Execute HTTP Post Request
                httpclient.execute(httppost);
                Log.d("TAG", "successfully counted clicks");
            } catch (Exception e) {
                Log.d("TAG", "" + e);
            }
            return null;
        }
    }

    /**
     * Loads one icon off the UI thread and shows it only if the row still shows the same position.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {


        ImageView bmImage;
        ProgressBar pb;
        Object tag;

        public DownloadImageTask(ImageView bmImage, ProgressBar pb) {
            this.bmImage = bmImage;
            this.pb = pb;
            // The position this row is bound to now. A later bind of the same view changes it.
            tag = bmImage.getTag();
            // Shows the row's own progress bar until its icon arrives.
            pb.setVisibility(View.VISIBLE);
        }

        /**
         * Returns null if opening, reading or decoding fails; the error is only logged.
         */
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                // decodeStream also returns null when the bytes are not a decodable image.
                mIcon = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("Error", "" + e.getMessage());
                e.printStackTrace();
            }
            return mIcon;
        }

        protected void onPostExecute(Bitmap result) {
            // A row rebound to another item since waits for that item's own download.
            if (!tag.equals(bmImage.getTag())) return;
            // Also reached with a null result, which hides the spinner and clears the icon.
            pb.setVisibility(View.INVISIBLE);
            bmImage.setImageBitmap(result);
        }
    }

    /**
     * Row tree: card, then a horizontal row holding a relative box (spinner and icon) and a
     * vertical box with the title.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout, linearLayout1;
        ImageView imageView;
        ProgressBar pb;

        TextView TV_Title;

        /**
         * Reuses the adapter's shared size params and adds the row to the cv field, the card just
         * made in onCreateViewHolder, so it may only be built from there.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            linearLayout = new LinearLayout(c);
            LinearLayout.LayoutParams paramsml = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            paramsml.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(paramsml);


            RelativeLayout rl = new RelativeLayout(c);
            RelativeLayout.LayoutParams r1params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            r1params.addRule(RelativeLayout.START_OF);
            rl.setLayoutParams(r1params);
            rl.setGravity(Gravity.CENTER_VERTICAL);
            pb = new ProgressBar(c);

            pbparams.gravity = Gravity.CENTER_VERTICAL;
            pb.setLayoutParams(pbparams);

            imageView = new ImageView(c);
            paramsmImg.setMargins(8, 0, 0, 0);
            paramsmImg.gravity = Gravity.CENTER_VERTICAL;

            imageView.setLayoutParams(paramsmImg);


            // Neither child has placement rules, so they share the same spot; the spinner shows
            // until the download task hides it.
            rl.addView(pb);
            rl.addView(imageView);

            linearLayout1 = new LinearLayout(c);
            linearLayout1.setOrientation(LinearLayout.VERTICAL);
            paramsmll.gravity = Gravity.CENTER_VERTICAL;
            linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout1.setLayoutParams(paramsmll);

            TV_Title = new TextView(c);

            // Single line only, so long titles are cut off.
            TV_Title.setMaxLines(1);
            TV_Title.setGravity(Gravity.CENTER_VERTICAL);
            TV_Title.setTextColor(Color.parseColor("#717171"));
            TV_Title.setTypeface(Typeface.SERIF);
            TV_Title.setSingleLine(true);

            // Text size tiers differ from the card tiers: a 1000-pixel height gives 16 sp, and 850
            // gives 16 sp on the smallest card. Heights above 1920 match no branch and keep the
            // default size.
            if (height <= 800) {
                TV_Title.setTextSize(14);
            } else if (height > 800 && height <= 1280) {
                TV_Title.setTextSize(16);
            } else if (height > 1280 && height <= 1920) {
                TV_Title.setTextSize(18);
            }

            linearLayout1.addView(TV_Title);

            linearLayout.addView(rl);
            linearLayout.addView(linearLayout1);


            // cv is the same card passed to super as itemView.
            cv.addView(linearLayout);

        }
    }
}
