/*
 * Shows one movie's details. The name and the two images come from the intent extras and appear at
 * once. A single Retrofit request by id then fills the description, rating, screenshots, cast,
 * genres and torrent list. The response handler also stores the torrents, title and description in
 * static fields and wires the banner tap to the trailer. A blocking progress dialog opens in
 * onCreate and is closed on a bodiless response, after a successful fill, or on failure.
 */
package in.calravo.yts;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import in.calravo.yts.adapter.Movie_image_adapter;
import in.calravo.yts.cresento.CrescentoImageView;
import in.calravo.yts.fragments.Desription_Fragment;
import in.calravo.yts.fragments.DialogFragment_Torr;
import in.calravo.yts.models.Cast;
import in.calravo.yts.models.Details;
import in.calravo.yts.models.Torrent;
import in.calravo.yts.utils.ApiClient;
import in.calravo.yts.utils.ApiInterface;
import in.calravo.yts.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileViewActivity extends AppCompatActivity {


    TextView nameView,movieDetails,rating,genre;
    CrescentoImageView imageView;
    ImageView profileView;
    ProgressBar progressBar;
    /**
     * Movie id from the extras. It stays 0 when no extras arrive, and the request is still sent
     * with it.
     */
    int id;

    List<Cast> castList=new ArrayList<>();
    /**
     * Screenshot entries, wrapped as Cast objects. Each successful response appends three.
     */
    List<Cast> list=new ArrayList<>();
    RecyclerView recyclerView,recyclerViewCast;
    Movie_image_adapter adapter,adapter_cast;

    Bundle bundle;
    /**
     * These are static so other classes can read the last loaded movie, as Torrents_Adapter does
     * with title. Each successful response overwrites torrents and title.
     */
    public static List<Torrent> torrents =new ArrayList<>();
     /**
      * desription keeps the full description intro, even when movieDetails shows only the first
      * 200 characters.
      */
     public static String title,desription;

    ProgressDialog progressDialog;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_view);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        bundle=getIntent().getExtras();


        // This must run before FetchDetails below, because callMovieDetailsApi reads movieService.
        movieService= ApiClient.getClient().create(ApiInterface.class);


        nameView=findViewById(R.id.name);
        imageView=findViewById(R.id.crescentoImageView);
        profileView=findViewById(R.id.profileView);
        progressBar=findViewById(R.id.progressBar);
        movieDetails=findViewById(R.id.movieDetails);
        genre=findViewById(R.id.genre);
        rating=findViewById(R.id.rating);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Fetching Details..");
        progressDialog.show();
        // The dialog cannot be cancelled, so the screen stays blocked until one of the response
        // paths dismisses it.
        progressDialog.setCancelable(false);

        if(bundle!=null)
        {
            id=bundle.getInt("id");
            String uri = "https://img.youtube.com/vi/"+bundle.getString("yt_id")+"/maxresdefault.jpg";

            nameView.setText(bundle.getString("name"));
            // The name and both images come straight from the extras, so they appear before the
            // request returns.
            Glide.with(this).load(bundle.getString("img_big")).apply(RequestOptions.centerCropTransform()).into(imageView);


            Glide.with(this).load(bundle.getString("img_small")).apply(RequestOptions.centerCropTransform()).into(profileView);

        }

        movieDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Desription_Fragment fragment=new Desription_Fragment();
                fragment.show(getFragmentManager(),"description");
            }
        });

        setUpRecycler();

        FetchDetails();

        // The fab can be tapped before the response arrives. Until then, torrents still holds its
        // initial empty list or the previous movie's torrents.
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment_Torr dialogFragment_torr=new DialogFragment_Torr();
                dialogFragment_torr.show(getFragmentManager(),"torrents");
            }
        });
    }

    private ApiInterface movieService;
    private Call<Details> callMovieDetailsApi() {

        return movieService.getDetails(id, true, true);
    }



    void setUpRecycler()
    {
        recyclerView=findViewById(R.id.recyclerView);
        recyclerViewCast=findViewById(R.id.recyclerView_Casr);

        adapter=new Movie_image_adapter(list,R.layout.image_holder);
        adapter_cast=new Movie_image_adapter(castList,R.layout.cast_adapter);

        RecyclerView.LayoutManager mLayoutManager=new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false);

        RecyclerView.LayoutManager mLayoutManager_cast=new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // The cast list gets no adapter here. It gets one only in the response handler, built over
        // the cast from the response.
        recyclerViewCast.setLayoutManager(mLayoutManager_cast);


        recyclerViewCast.setNestedScrollingEnabled(false);


    }

    void FetchDetails()
    {

                // The bar stays hidden while the dialog shows. After a successful fill it is set
                // to GONE, which also frees its space.
                progressBar.setVisibility(View.INVISIBLE);
                callMovieDetailsApi().enqueue(new Callback<Details>() {
                    @Override
                    public void onResponse(Call<Details> call, final Response<Details> response) {
                        // Error responses carry no body
                        if(response.body()==null)
                        {
                            progressDialog.dismiss();
                            return;
                        }

                        // Long intros are cut. A 350-character intro shows characters 0 to 199
                        // followed by a bold blue Read More, rendered through Html.fromHtml.
                        // Intros of 200 characters or fewer show as plain text.
                        if(response.body().getData().getMovie().getDescriptionIntro().length()>200)
                        {
                            movieDetails.setText(Html.fromHtml(response.body().getData().getMovie().getDescriptionIntro().substring(0,200)+"<font color=\"#2979ff\"> <b>      Read More </b> </font>"));
                        }

                        else

                        {

                            movieDetails.setText(response.body().getData().getMovie().getDescriptionIntro());
                        }

                        desription=response.body().getData().getMovie().getDescriptionIntro();

                            // A rating of 7.5 shows as "7.5/10 ".
                            rating.setText(response.body().getData().getMovie().getRating()+"/10 ");

                            list.add(new Cast(response.body().getData().getMovie().getLargeScreenshotImage1()));

                        list.add(new Cast(response.body().getData().getMovie().getLargeScreenshotImage2()));


                        list.add(new Cast(response.body().getData().getMovie().getLargeScreenshotImage3()));


                        // adapter was built over list in setUpRecycler, so this asks it to redraw
                        // with the three new screenshots.
                        adapter.notifyDataSetChanged();


                            torrents =response.body().getData().getMovie().getTorrents();



                            // Without cast data, the cast list is removed from the layout and the
                            // castDetails view is shown in its place.
                            if(response.body().getData().getMovie().getCast()!=null)
                            recyclerViewCast.setAdapter(new Movie_image_adapter(response.body().getData().getMovie().getCast(),R.layout.cast_adapter));
                            else
                            {
                                recyclerViewCast.setVisibility(View.GONE);
                                findViewById(R.id.castDetails).setVisibility(View.VISIBLE);
                            }

                            title=response.body().getData().getMovie().getTitleEnglish();

                            progressBar.setVisibility(View.GONE);

                        progressDialog.dismiss();
                        // Each genre is added after whatever text the view already holds, followed
                        // by a separator. Action then Drama gives "Action / Drama / ".
                        for(String a:response.body().getData().getMovie().getGenres())
                        {
                            genre.setText(genre.getText()+a+" / ");
                        }

                        // The trailer tap is set only after a successful response, so tapping the
                        // banner before then does nothing.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                Utils.youtube("https://www.youtube.com/watch?v="+response.body().getData().getMovie().getYtTrailerCode(),FileViewActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<Details> call, Throwable t) {
                        // Log error here since request failed
                        t.printStackTrace();
                        // On failure the fields stay as they were, and only the dialog is removed.
                        progressDialog.dismiss();
                    }
                });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling overridePendingTransition after finish makes this activity exit with a fade.
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
